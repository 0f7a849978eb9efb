package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.MovementInput;

public class PlayerMotionModule extends Module {
   private int tickCounter;
   private boolean slowdownApplied;
   private final Counter movementTracker;
   private static String[] strings;
   private static String[] fileNameParts;

   static {
      verifyIntegrity();

      // the encoded name and its key are taken from this class's source file name
      fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
      strings = new String[1];
      initFirstName();
      reverseStrings();
   }

   public PlayerMotionModule() {
      super(strings[0]);
      this.movementTracker = new Counter();
   }

   @Override
   public void onUpdate() {
      if (!(this.mc.field_71439_g.field_71158_b.field_78900_b > 0.0F) && !(this.mc.field_71439_g.field_71158_b.field_78902_a > 0.0F)) {
         return;
      }

      double addSpeed = 4 + 0.25;
      if (this.mc.field_71439_g.field_70122_E) {
         this.mc.field_71439_g.func_70664_aZ();
         if (this.tickCounter == 1) {
            this.movementTracker.reset();
            if (this.slowdownApplied) {
               this.mc.field_71439_g.field_70159_w = 0.0;
               this.mc.field_71439_g.field_70179_y = 0.0;
               this.slowdownApplied = false;
            }
            this.tickCounter = 0;
         } else {
            this.tickCounter = 1;
         }
      } else if (!this.slowdownApplied && this.tickCounter == 1 && this.movementTracker.isAtLeast(5)) {
         this.mc.field_71439_g.field_70159_w *= 4 + 0.25;
         this.mc.field_71439_g.field_70179_y *= 4 + 0.25;
         this.slowdownApplied = true;
      }

      if (!this.mc.field_71439_g.field_70122_E) {
         MovementUtil2.setSpeed(
            (float)Math.sqrt(
               this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w
                  + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y
            )
         );
      }

      this.movementTracker.increment();
   }

   @Override
   public void onReset() {
   }

   @Override
   public void onPacket(Event event) {
   }

   private static void initFirstName() {
      String encoded = fileNameParts[0];
      fileNameParts[0] = null;
      String key = fileNameParts[1];
      fileNameParts[1] = null;
      strings[0] = mixStrings(encoded, key);
   }

   private static String mixStrings(String encoded, String key) {
      long sum = 0L;

      for (char character : key.toCharArray()) {
         sum += character;
      }

      sum += key.length();
      StringBuilder xored = new StringBuilder();

      for (char character : encoded.toCharArray()) {
         xored.append((char)(character - sum - key.length()));
      }

      return xored.toString();
   }

   public static void reverseStrings() {
      String[] reversed = new String[strings.length];
      int j = 0;

      for (int i = strings.length - 1; i >= 0; j++) {
         reversed[j] = strings[i];
         i--;
      }

      strings = reversed;
   }

   // compares the MD5 of a class file against a fixed value
   private static void verifyIntegrity() {
      try {
         try {
            InputStream stream = Packet3.class
               .getResourceAsStream("/" + Packet3.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int bytesRead;
            do {
               bytesRead = stream.read(buffer);
               if (bytesRead > 0) {
                  digest.update(buffer, 0, bytesRead);
               }
            } while (bytesRead != -1);

            stream.close();
            byte[] hash = digest.digest();
            String hexHash = DatatypeConverter.printHexBinary(hash);
            if (!hexHash.equals("2EF0F2EDFB79E754DCC1F1ACC23D38CA")) {
               throw new Throwable("JDCHMeJDiq");
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
