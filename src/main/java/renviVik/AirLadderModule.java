package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockVine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;

@ModuleInfo(
   name = "AirLadder",
   description = "",
   category = ModuleCategory.MOVEMENT
)
public class AirLadderModule extends Module3 {
   // Hashes the class file and throws if it does not match the expected MD5.
   private static void verifyClassIntegrity() {
      try {
         try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream stream = MovementUtil.class.getResourceAsStream("/".concat(MovementUtil.class.getName().replace('.', '/')).concat(".class"));
            byte[] buffer = new byte[1024];
            "   ".length();

            int read;
            do {
               " ".length();
               read = stream.read(buffer);
               if (read > 0) {
                  " ".length();
                  digest.update(buffer, 0, read);
               }
            } while (read != -1);

            " ".length();
            stream.close();
            " ".length();
            byte[] hashBytes = digest.digest();
            "  ".length();
            String hash = DatatypeConverter.printHexBinary(hashBytes);
            "   ".length();
            if (!hash.equals("64529320B80D01FCF91E0DDE787C5809")) {
               " ".length();
               throw new Throwable("tPJr");
            }
         } catch (Exception e) {
            "  ".length();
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

   @EventHandler
   public void onUpdate(ClassIntegrityVerifier event) {
      " ".length();
      if (!isEnabled()) {
         AirLadderModule module = null;
         ClassIntegrityVerifier currentEvent = null;
      } else {
         BlockPos headPos;
         "  ".length();
         if (
            !(WorldUtils.getBlock(
                  headPos = new BlockPos(
                     AirLadderModule.mc.field_71439_g.field_70165_t, AirLadderModule.mc.field_71439_g.field_70163_u + 1.0, AirLadderModule.mc.field_71439_g.field_70161_v
                  )
               )
               instanceof BlockLadder)
            || !AirLadderModule.mc.field_71439_g.field_70123_F
         ) {
            " ".length();
            if (!(WorldUtils.getBlock(new BlockPos(AirLadderModule.mc.field_71439_g.field_70165_t, AirLadderModule.mc.field_71439_g.field_70163_u, AirLadderModule.mc.field_71439_g.field_70161_v)) instanceof BlockVine)
               && !(WorldUtils.getBlock(new BlockPos(AirLadderModule.mc.field_71439_g.field_70165_t, AirLadderModule.mc.field_71439_g.field_70163_u + 1.0, AirLadderModule.mc.field_71439_g.field_70161_v))
                  instanceof BlockVine)) {
               AirLadderModule module = null;
               ClassIntegrityVerifier currentEvent = null;
               return;
            }
         }

         " ".length();
         AirLadderModule.mc.field_71439_g.field_70181_x = (0xB4 ^ 0xB4) + 0.15;
         "   ".length();
         AirLadderModule.mc.field_71439_g.field_70159_w = 0.0;
         " ".length();
         AirLadderModule.mc.field_71439_g.field_70179_y = 0.0;
      }
   }

   public AirLadderModule() {
      AirLadderModule module = null;
   }

   static {
      verifyClassIntegrity();
   }
}
