package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.MathHelper;

public class SpeedModule4 extends Module2 {
   private int tickCounter;
   private static String[] names;
   private static String[] fileParts;

   public SpeedModule4() {
      super(names[0]);
   }

   @Override
   public void onUpdate() {
      if (!this.mc.field_71439_g.func_70617_f_() && !this.mc.field_71439_g.func_70090_H() && !this.mc.field_71439_g.func_180799_ab() && !MinecraftReflection.isInWeb(this.mc.field_71439_g)) {
         if (this.tickCounter >= 4 && this.mc.field_71439_g.field_70122_E) {
            this.tickCounter = 0;
         }

         if (this.mc.field_71439_g.field_70122_E) {
            this.mc.field_71439_g.field_70181_x = (double)(this.tickCounter <= 1 ? 0.42F : 0.4F);
            this.mc.field_71439_g.field_70159_w -= (double)(MathHelper.func_76126_a(this.mc.field_71439_g.field_70177_z * 0.017453292F) * 0.2F);
            this.mc.field_71439_g.field_70179_y += (double)(MathHelper.func_76134_b(this.mc.field_71439_g.field_70177_z * 0.017453292F) * 0.2F);
            ++this.tickCounter;
         } else if (this.tickCounter <= 1) {
            this.mc.field_71439_g.field_70181_x = -5.0D;
         }

         MovementUtil2.setSpeed((float)Math.sqrt(this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y));
      }
   }

   @Override
   public void onEnable() {
   }

   @Override
   public void onEvent(Event event) {
   }

   static {
      verifyChecksum();

      // the encoded strings and their key are carried in the class's source file name
      Exception marker = new Exception();
      StackTraceElement element = marker.getStackTrace()[0];
      String fileName = element.getFileName();
      fileParts = fileName.split("\u205f");
      names = new String[1];
      initNames();
      reverseNames();
   }

   private static void initNames() {
      String encoded = fileParts[0];
      fileParts[0] = null;
      String key = fileParts[1];
      fileParts[1] = null;
      names[0] = decode(encoded, key);
   }

   // XORs each character of the input with the repeating key
   private static String decode(String input, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder builder = new StringBuilder();
      int index = 0;

      while(index < input.length()) {
         char current = input.charAt(index);
         char keyChar = keyChars[index % keyChars.length];
         current = (char)(current ^ keyChar);
         builder.append(current);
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

   // compares the MD5 of another class file against a stored hash
   private static void verifyChecksum() {
      try {
         try {
            InputStream stream = ChecksumTarget3.class.getResourceAsStream("/" + ChecksumTarget3.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            int read;
            do {
               read = stream.read(buffer);
               if (read > 0) {
                  digest.update(buffer, 0, read);
               }
            } while(read != -1);

            stream.close();
            byte[] hash = digest.digest();
            String hex = DatatypeConverter.printHexBinary(hash);
            if (!hex.equals("6ACDFFCE5ED7508E65ECCA48A2C3E8CB")) {
               throw new Throwable("FdgqxZR");
            }
         } catch (Exception exception) {
            exception.printStackTrace();
            return;
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
