package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(
   name = "SafeWalk",
   description = "Protects you from falling down as if you were sneaking.",
   category = ModuleCategory.MOVEMENT
)
public class SafeWalkModule extends Module3 {
   @EventHandler
   public void onMove(Event event) {
      if (isEnabled()) {
         if (mc.field_71439_g.field_70122_E) {
            event.setSafeWalk(true);
         }
      }
   }

   // Integrity verifier
   static {
      String hash = "C9DB04B9B5009280CD006D14C68A96CF";

      try {
         try {
            Class<?> clazz = SafeWalkModuleClass.class;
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
               throw new Throwable("DgYPJYjKgB");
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
