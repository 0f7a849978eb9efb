package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class BunnyHopModule extends Module2
{
   private boolean pendingJump;
   private static String[] names;
   private static String[] fileNameParts;

   private static void initNames() {
      String[] target = names;
      String encoded = fileNameParts[0];
      fileNameParts[0] = null;
      String key = fileNameParts[1];
      fileNameParts[1] = null;
      target[0] = decodeString(encoded, key);
   }

   // Shifts every character back by the key's character sum plus twice its length
   private static String decodeString(String encoded, String key) {
      long shift = 0L;
      char[] keyChars = key.toCharArray();
      int length = keyChars.length;
      int index = 0;

      while(index < length) {
         char keyChar = keyChars[index];
         shift += (long)keyChar;
         ++index;
      }

      shift += (long)key.length();
      StringBuilder builder = new StringBuilder();
      char[] encodedChars = encoded.toCharArray();
      length = encodedChars.length;
      index = 0;

      while(index < length) {
         char encodedChar = encodedChars[index];
         char decoded = (char)(int)(encodedChar - shift - key.length());
         builder.append(decoded);
         ++index;
      }

      return builder.toString();
   }

   public static void reverseNames() {
      String[] reversed = new String[names.length];
      int target = 0;

      for(int source = names.length - 1; source >= 0; --source) {
         reversed[target] = names[source];
         ++target;
      }

      names = reversed;
   }

   public BunnyHopModule() {
      super(names[0]);
   }

   @Override
   public void onEnable() {
      this.pendingJump = true;
      super.onEnable();
   }

   @Override
   public void onUpdate() {
      if (MovementUtils.isMoving()) {
         if (this.mc.field_71439_g.field_70122_E) {
            if (this.pendingJump) {
               this.mc.field_71439_g.func_70664_aZ();
               this.pendingJump = false;
            } else {
               this.mc.field_71439_g.field_70181_x = 0.34299999475479126;
               MovementUtils.setSpeed(0.534F);
            }
         }
      } else {
         this.pendingJump = true;
         this.mc.field_71439_g.field_70159_w = 0.0;
         this.mc.field_71439_g.field_70179_y = 0.0;
      }
   }

   @Override
   public void onDisable() {
   }

   @Override
   public void onEvent(Event event) {
   }

   // Compares the MD5 of VerifiedClass's bytecode with the expected value
   private static void verifyClassHash() {
      try {
         try {
            InputStream in = VerifiedClass.class.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int read;
            do {
               read = in.read(buffer);
               if (read > 0) {
                  digest.update(buffer, 0, read);
               }
            } while (read != -1);
            in.close();
            String hash = DatatypeConverter.printHexBinary(digest.digest());
            if (!hash.equals("050202029294A75863EA68C1FCD5DDA9")) {
               throw new Throwable("KbRCB");
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      verifyClassHash();

      // The encoded name and its key are carried in the source file name
      fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
      names = new String[1];
      initNames();
      reverseNames();
   }
}
