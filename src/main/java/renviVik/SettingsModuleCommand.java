package renviVik;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class SettingsModuleCommand extends Command
{
   final SettingsModule module;
   private static String[] strings;
   private static String[] encodedParts;
   /**
    * Order matters: the table is filled, then reversed, so onCommand reads index i from what
    * initStringTable stored at 22 - i.
    */
   static 
   {
      // The encoded strings travel in the source file name, separated by U+205F.
      StackTraceElement[] steArray = new Exception().getStackTrace();
      // Frame 0 is this initializer, so its file name must split into at least 46 parts; fewer
      // parts, or no file name, makes class loading fail.
      String[] parts = steArray[0].getFileName().split("\u205f");
      encodedParts = parts;
      // Size 23 matches the indices 0 to 22 used by both initStringTable and onCommand.
      String[] newStringArray = new String[23];
      strings = newStringArray;
      initStringTable();
      reverseStrings();
   }

   SettingsModuleCommand(SettingsModule module, String string, String[] stringArray) {
      super(string, stringArray);
      this.module = module;
   }

   @Override
   public void onCommand(String[] string) {
      // string[1] is the subcommand, matched ignoring case; string[2] is its value.
      if (string.length > 1) {
         if (string[1].equalsIgnoreCase(strings[0])) {
            if (string.length > 2) {
               try {
                  // parseFloat also accepts forms such as "NaN" and "Infinity", which reach set
                  // unchanged.
                  float parsefloat = Float.parseFloat(string[2]);
                  SettingsModule.getFirstValue(this.module).set(parsefloat);
                  this.chat(strings[1] + parsefloat + strings[2]);
                  // The sound plays only after the value was set and reported.
                  this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[3]), 1.0F));
               } catch (NumberFormatException e) {
                  this.chatSyntaxError();
               }
            } else {
               this.chatSyntax(strings[4]);
            }
         } else if (string[1].equalsIgnoreCase(strings[5])) {
            if (string.length > 2) {
               try {
                  float parsefloat = Float.parseFloat(string[2]);
                  SettingsModule.getSecondValue(this.module).set(parsefloat);
                  this.chat(strings[6] + parsefloat + strings[7]);
                  this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[8]), 1.0F));
               } catch (NumberFormatException e) {
                  this.chatSyntaxError();
               }
            } else {
               this.chatSyntax(strings[9]);
            }
         } else if (string[1].equalsIgnoreCase(strings[10])) {
            // A missing value, or one not found in the list, shows the syntax with all allowed
            // values joined instead.
            if (string.length > 2
               && SettingsModule.getListValue(this.module).contains(string[2])) {
               SettingsModule.getListValue(this.module).set(string[2].toLowerCase());
               this.chat(strings[11] + SettingsModule.getListValue(this.module).value.toUpperCase() + strings[12]);
               this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[13]), 1.0F));
            } else {
               this.chatSyntax(strings[14] + Strings.join(SettingsModule.getListValue(this.module).values, strings[15]) + strings[16]);
            }
         } else if (string[1].equalsIgnoreCase(strings[17])) {
            if (string.length > 2) {
               try {
                  float parsefloat = Float.parseFloat(string[2]);
                  SettingsModule.getThirdValue(this.module).set(parsefloat);
                  this.chat(strings[18] + parsefloat + strings[19]);
                  this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[20]), 1.0F));
               } catch (NumberFormatException e) {
                  this.chatSyntaxError();
               }
            } else {
               this.chatSyntax(strings[21]);
            }
         } else {
            this.chatSyntax(strings[22]);
         }
      } else {
         // Same message as for an unknown subcommand.
         this.chatSyntax(strings[22]);
      }
   }

   private static void initStringTable() {
      String[] parts = encodedParts;
      strings[22] = shiftDecode(parts[0], parts[1]);
      // Nulling also clears encodedParts, which is the same array, so a second call would hand
      // nulls to the decoders.
      parts[0] = null;
      parts[1] = null;
      strings[21] = xorDecodeSequence(parts[2], parts[3]);
      parts[2] = null;
      parts[3] = null;
      strings[20] = xorDecodeChars(parts[4], parts[5]);
      parts[4] = null;
      parts[5] = null;
      strings[19] = xorDecodeChars(parts[6], parts[7]);
      parts[6] = null;
      parts[7] = null;
      strings[18] = xorDecodeChars(parts[8], parts[9]);
      parts[8] = null;
      parts[9] = null;
      strings[17] = xorDecodeChars(parts[10], parts[11]);
      parts[10] = null;
      parts[11] = null;
      strings[16] = shiftDecode(parts[12], parts[13]);
      parts[12] = null;
      parts[13] = null;
      strings[15] = xorDecodeSequence(parts[14], parts[15]);
      parts[14] = null;
      parts[15] = null;
      strings[14] = xorDecodeSequence(parts[16], parts[17]);
      parts[16] = null;
      parts[17] = null;
      strings[13] = xorDecodeChars(parts[18], parts[19]);
      parts[18] = null;
      parts[19] = null;
      strings[12] = xorDecodeSequence(parts[20], parts[21]);
      parts[20] = null;
      parts[21] = null;
      strings[11] = xorDecodeSequence(parts[22], parts[23]);
      parts[22] = null;
      parts[23] = null;
      strings[10] = shiftDecode(parts[24], parts[25]);
      parts[24] = null;
      parts[25] = null;
      strings[9] = shiftDecode(parts[26], parts[27]);
      parts[26] = null;
      parts[27] = null;
      strings[8] = xorDecode(parts[28], parts[29]);
      parts[28] = null;
      parts[29] = null;
      strings[7] = shiftDecode(parts[30], parts[31]);
      parts[30] = null;
      parts[31] = null;
      strings[6] = xorDecodeChars(parts[32], parts[33]);
      parts[32] = null;
      parts[33] = null;
      strings[5] = xorDecodeSequence(parts[34], parts[35]);
      parts[34] = null;
      parts[35] = null;
      strings[4] = shiftDecode(parts[36], parts[37]);
      parts[36] = null;
      parts[37] = null;
      strings[3] = shiftDecode(parts[38], parts[39]);
      parts[38] = null;
      parts[39] = null;
      strings[2] = xorDecodeChars(parts[40], parts[41]);
      parts[40] = null;
      parts[41] = null;
      strings[1] = xorDecodeSequence(parts[42], parts[43]);
      parts[42] = null;
      parts[43] = null;
      strings[0] = xorDecode(parts[44], parts[45]);
      parts[44] = null;
      parts[45] = null;
   }

   /**
    * The key repeats over the data: with a 3-char key, index 5 uses keyChars[2]. An empty key
    * throws ArithmeticException from % 0.
    */
   private static String xorDecode(String data, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < data.length(); i++) {
         builder.append((char) (data.charAt(i) ^ keyChars[i % keyChars.length]));
      }
      return builder.toString();
   }

   private static String xorDecodeChars(String data, String key) {
      char[] dataChars = data.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] result = new char[dataChars.length];
      for (int i = 0; i < dataChars.length; i++) {
         result[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
      }
      return new String(result);
   }

   private static String shiftDecode(String data, String key) {
      // The shift is the sum of the key's characters plus its length.
      long shift = 0L;
      for (char c : key.toCharArray()) {
         shift += (long) c;
      }
      shift += (long) key.length();
      StringBuilder builder = new StringBuilder();
      for (char c : data.toCharArray()) {
         // The length is subtracted again here, so each char drops by the sum plus twice the
         // length: key "ab" gives 97 + 98 + 4 = 199. The char cast wraps the result to 16 bits,
         // and an empty key leaves the data unchanged.
         builder.append((char) (int) (c - shift - key.length()));
      }
      return builder.toString();
   }

   private static String xorDecodeSequence(CharSequence data, CharSequence key) {
      char[] dataChars = data.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] result = new char[dataChars.length];
      for (int i = 0; i < dataChars.length; i++) {
         result[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
      }
      return new String(result);
   }

   /**
    * Must run exactly once after initStringTable; element i moves to 22 - i, and a second call
    * restores the old order so every onCommand index points at the wrong string.
    */
   public static void reverseStrings() {
      String[] reversed = new String[strings.length];
      int index = 0;
      for (int i = strings.length - 1; i >= 0; i--) {
         reversed[index] = strings[i];
         index++;
      }
      strings = reversed;
   }
}
