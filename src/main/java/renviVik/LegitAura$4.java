/*
 * Holds a table from each Modes.Type ordinal to a small case number: 1 for FIRST, 2 for SECOND,
 * and 0 for any other entry. Before the table is filled, class loading hashes the ProtectedClass
 * class file with MD5 and aborts initialisation on a mismatch, the same check the lower-bound
 * setting runs on ItemESP.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class LegitAura$4 {
   static final int[] $SwitchMap$renviVik$Modes$Type;

   static {
      verifyChecksum();
      $SwitchMap$renviVik$Modes$Type = new int[Modes.Type.values().length];

      // If the constant is missing, NoSuchFieldError is ignored and that entry stays 0.
      try {
         $SwitchMap$renviVik$Modes$Type[Modes.Type.FIRST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$renviVik$Modes$Type[Modes.Type.SECOND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }

   // Fails class initialisation when the ProtectedClass class file does not have the expected MD5 hash.
   private static void verifyChecksum() {
      try {
         try {
            Class checkedClass = ProtectedClass.class;
            String path = "/" + ProtectedClass.class.getName().replace('.', '/') + ".class";
            InputStream input = checkedClass.getResourceAsStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int read;
            do {
               read = input.read(buffer);
               if (read > 0) {
                  digest.update(buffer, 0, read);
               }
            } while (read != -1);

            input.close();
            String hash = DatatypeConverter.printHexBinary(digest.digest());
            if (!hash.equals("249F82A20B78AFF820925BD4CEA92A92")) {
               throw new Throwable("ZWkSUkAL");
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
