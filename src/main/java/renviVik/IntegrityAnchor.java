package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class IntegrityAnchor extends Module3 {
   static {
      // Runs once, at class initialization. A mismatch escapes as ExceptionInInitializerError, and
      // later uses of this class fail.
      verifyChecksum();
   }

   // Compares the MD5 of Counter's class file with a fixed hash
   private static void verifyChecksum() {
       try {
           InputStream stream = Counter.class.getResourceAsStream("/" + Counter.class.getName().replace('.', '/') + ".class");
           byte[] buffer = new byte[1024];
           int read = 0;
           MessageDigest md = MessageDigest.getInstance("MD5");
           do {
               // A read of zero bytes is skipped. The loop ends only at -1.
               read = stream.read(buffer);
               if (read > 0) {
                   md.update(buffer, 0, read);
               }
           } while (read != -1);
           stream.close();
           byte[] digest = md.digest();
           String raw = DatatypeConverter.printHexBinary(digest);
           String expected = "C611D457AD04DBCB61D28597B8D93AC0";
           if (!raw.equals(expected)) {
               // a plain Throwable is not caught by the Exception handler below
               throw rethrow(new Throwable("bR"));
           }
       } catch(Exception err) {
           // A missing class file (null stream) or a missing MD5 provider only gets printed here.
           err.printStackTrace();
       }
   }

   // Throws a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
}
