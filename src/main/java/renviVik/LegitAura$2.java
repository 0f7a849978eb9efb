/*
 * An integer setting for the lower bound of a LegitAura range, mirroring the upper-bound setting:
 * a new value above the current maximum is pulled down to it, then both bounds go to
 * LegitAura.applyRange. Before the class is first used, its static block hashes the ItemESP class
 * file with MD5 and stops class initialisation if the hex digest differs from a fixed string.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class LegitAura$2 extends IntegerValue {
   final LegitAura legitAura;

   static {
      verifyChecksum();
   }

   LegitAura$2(LegitAura legitAura, String name, int initial, int min, int max) {
      super(name, initial, min, max);
      this.legitAura = legitAura;
   }

   @Override
   protected void onChanged(Object oldValue, Object newValue) {
      int currentMax = LegitAura.getMaxValue(this.legitAura).get();
      // the minimum may not rise above the current maximum
      if (currentMax < Integer.parseInt(String.valueOf(newValue))) {
         this.set(currentMax);
      }

      int min = LegitAura.getMinValue(this.legitAura).get();
      int max = LegitAura.getMaxValue(this.legitAura).get();
      LegitAura.applyRange(this.legitAura, min, max);
   }

   // Fails class initialisation when the ItemESP class file does not have the expected MD5 hash.
   private static void verifyChecksum() {
      try {
         try {
            Class checkedClass = ItemESP.class;
            String path = "/" + ItemESP.class.getName().replace('.', '/') + ".class";
            InputStream input = checkedClass.getResourceAsStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int read;
            // Reads in 1024-byte chunks until end of stream, passing only the bytes actually read
            // to the digest.
            do {
               read = input.read(buffer);
               if (read > 0) {
                  digest.update(buffer, 0, read);
               }
            } while (read != -1);

            input.close();
            String hash = DatatypeConverter.printHexBinary(digest.digest());
            if (!hash.equals("939B18F044738782D9978160ADB33050")) {
               // Throwable is not an Exception, so it skips the inner catch and the outer catch
               // rethrows it, which makes a mismatch fail class initialisation. Ordinary
               // exceptions are only printed.
               throw new Throwable("xwze");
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
