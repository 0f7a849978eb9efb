package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class ClassIntegrityVerifier extends IntegrityCheck {
   // Hashes the class file and throws if it does not match the expected MD5.
   private static void verifyClassIntegrity() {
      try {
         try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream stream = IntHolder.class.getResourceAsStream("/".concat(IntHolder.class.getName().replace('.', '/')).concat(".class"));
            byte[] buffer = new byte[1024];
            "  ".length();

            int read;
            do {
               "   ".length();
               read = stream.read(buffer);
               if (read > 0) {
                  "  ".length();
                  digest.update(buffer, 0, read);
               }
            } while (read != -1);

            "   ".length();
            stream.close();
            " ".length();
            byte[] hashBytes = digest.digest();
            "  ".length();
            String hash = DatatypeConverter.printHexBinary(hashBytes);
            " ".length();
            if (!hash.equals("5D78163D64AC111F9B1A110E99BEADAF")) {
               "   ".length();
               throw new Throwable("lHMGJO");
            }
         } catch (Exception e) {
            "   ".length();
            e.printStackTrace();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public ClassIntegrityVerifier() {
      ClassIntegrityVerifier verifier = null;
   }

   static {
      verifyClassIntegrity();
   }
}
