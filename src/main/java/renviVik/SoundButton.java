/*
 * A settings-menu button that flips the global rainbow flag on a left click, refreshes its colour
 * hash and label, and plays a sound through the holder's sound handler. Its label and sound
 * resource come from a static three-slot string table filled once at class load. The source file
 * name is split into data/key pairs, each pair is XOR-combined, and the table is then reversed.
 * Before that, class initialisation hashes the ClassVerifier class file with MD5 and compares it
 * against a fixed digest.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class SoundButton extends SettingWidget {
   final SoundSettingGroup group;

   SoundButton(SoundSettingGroup group, String text) {
      super(text);
      this.group = group;
   }

   
   @Override
   public void setText(String text) {
      // colorHash follows the current GUI colour while rainbow is on; Integer.MAX_VALUE marks it
      // off.
      this.colorHash = Config.rainbowEnabled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
      super.setText(text);
   }

   @Override
   public String getText() {
      // text is overwritten with strings[0] before delegating, so the strings[1] label set by a
      // click holds only until the next getText call.
      this.text = strings[0];
      this.colorHash = Config.rainbowEnabled
         ? ClickGuiModule.getColor().hashCode()
         : Integer.MAX_VALUE;
      return super.getText();
   }

   
   @Override
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      // Only a left click (button 0) on a hovered, enabled button acts.
      if (mouseButton == 0
         && this.isHovering(mouseX, mouseY)
         && this.isEnabled()) {
         Config.rainbowEnabled = !Config.rainbowEnabled;
         this.text = strings[1];
         this.colorHash = Config.rainbowEnabled
            ? ClickGuiModule.getColor().hashCode()
            : Integer.MAX_VALUE;
         this.group
            .holder
            .field_146297_k
            .func_147118_V()
            .func_147682_a(
               PositionedSoundRecord.func_147674_a(
                  new ResourceLocation(strings[2]), 1.0F
               )
            );
      }
   }

   /**
    * Pairs are consumed in order, and each slot is nulled after use.
    */
   private static void decryptStrings() {
      strings[2] = xorDecrypt(encryptedStrings[0], encryptedStrings[1]);
      encryptedStrings[0] = null;
      encryptedStrings[1] = null;
      strings[1] = xorDecrypt(encryptedStrings[2], encryptedStrings[3]);
      encryptedStrings[2] = null;
      encryptedStrings[3] = null;
      strings[0] = xorDecrypt(encryptedStrings[4], encryptedStrings[5]);
      encryptedStrings[4] = null;
      encryptedStrings[5] = null;
   }

   private static String xorDecrypt(CharSequence data, CharSequence key) {
      char[] dataChars = data.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] result = new char[dataChars.length];

      for(int i = 0; i < dataChars.length; ++i) {
         // The key repeats cyclically: with a 3-char key, data index 4 uses key index 1. A key
         // needs at least one character, or the modulus throws ArithmeticException.
         result[i] = (char)(dataChars[i] ^ keyChars[i % keyChars.length]);
      }

      return new String(result);
   }

   public static void reverseStrings() {
      String[] reversed = new String[strings.length];
      int j = 0;
      int i = strings.length - 1;

      while (i >= 0) {
         // For length 3: reversed[0]=strings[2], reversed[1]=strings[1], reversed[2]=strings[0].
         reversed[j++] = strings[i--];
      }

      strings = reversed;
   }

   private static String[] strings;
   private static String[] encryptedStrings;

   static {
      verifyChecksum();
      // Encrypted strings and their keys are stored in the source file name
      StackTraceElement stackTraceElement = new Exception().getStackTrace()[0];
      String fileName = stackTraceElement.getFileName();
      // The name is split on U+205F and needs at least six parts for decryptStrings.
      String[] fileNameArray = fileName.split("\u205f");
      encryptedStrings = fileNameArray;
      strings = new String[3];
      decryptStrings();
      // After reversal, the label comes from pair 0/1 and the sound resource from pair 4/5.
      reverseStrings();
   }

   private static void verifyChecksum() {
      try {
         // The inner catch takes only Exception, so the mismatch Throwable reaches the outer catch
         // and fails class initialisation. I/O errors, a null stream or a missing algorithm are
         // only printed.
         try {
            Class<?> MeCl = ClassVerifier.class;
            InputStream inputStream = MeCl.getResourceAsStream("/" + ClassVerifier.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int length;
            do {
               length = inputStream.read(buffer);
               if (length > 0) {
                  digest.update(buffer, 0, length);
               }
            } while (length != -1);
            inputStream.close();
            byte[] messageDigest = digest.digest();
            String myChecksum = DatatypeConverter.printHexBinary(messageDigest);

            if (!myChecksum.equals("97159147297786A6DB59A34C3519F233")) {
               throw new Throwable("la");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic cast is erased, so the original throwable propagates unwrapped despite being
      // checked.
      throw (T) thrown;
   }
}
