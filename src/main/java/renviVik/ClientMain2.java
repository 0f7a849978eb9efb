package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.init.Items;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@ModuleInfo(
   name = "AutoBow",
   description = "Automatically shoots an arrow when your bow is fully loaded.",
   category = ModuleCategory.COMBAT
)
public class ClientMain2 extends Module3 {
   @EventHandler
   public void onUpdate(ClassIntegrityVerifier event) {
      if (this.isEnabled()) {
         if (mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() == Items.field_151031_f && mc.field_71439_g.func_71039_bw() && mc.field_71439_g.func_71057_bx() > 20) {
            mc.field_71439_g.func_71034_by();
            mc.func_147114_u().func_147297_a(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.field_177992_a, EnumFacing.DOWN));
         }
      }
   }

   // Integrity verifier
   static {
      String hash = "466F698F9BB0B24D9EB0C509E4EE3EE2";

      try {
         try {
            Class<?> clazz = VerifiedClass.class;
            String className = clazz.getName();
            String classAsPath = className.replace('.', '/') + ".class";
            InputStream stream = clazz.getResourceAsStream("/" + classAsPath);
            byte[] buffer = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            int numRead;
            do {
               numRead = stream.read(buffer);
               if (numRead > 0) {
                  md.update(buffer, 0, numRead);
               }
            } while (numRead != -1);
            stream.close();
            byte[] digest = md.digest();
            String getClassHash = DatatypeConverter.printHexBinary(digest);
            if (!getClassHash.equals(hash)) {
               throw new Throwable("VTmvAum");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Throwable exception) {
         throw rethrowUnchecked(exception);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
