package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name="WaterFly", description="", category=ModuleCategory.MOVEMENT)
public class WaterFlyModule
extends Module3 {
    @EventHandler
    public void onMotion(Event event) {
        "   ".length();
        if (!this.isEnabled()) {
            return;
        }
        "  ".length();
        if (WaterFlyModule.mc.field_71439_g.func_70090_H()) {
            "   ".length();
            event.setY((0x93 ^ 0x93) + 0.5);
            "   ".length();
            WaterFlyModule.mc.field_71439_g.field_70181_x = (0x5A ^ 0x5A) + 0.5;
        }
    }

    // Compares the MD5 hash of the anchor class file with the expected value.
    private static void verifyIntegrity() {
        try {
            try {
                InputStream inputStream = IntegrityAnchor.class.getResourceAsStream("/" + IntegrityAnchor.class.getName().replace('.', '/') + ".class");
                byte[] arrby = new byte[1024];
                "  ".length();
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                int read;
                do {
                    "   ".length();
                    read = inputStream.read(arrby);
                    if (read > 0) {
                        " ".length();
                        messageDigest.update(arrby, 0, read);
                    }
                } while (read != -1);
                "  ".length();
                inputStream.close();
                "   ".length();
                byte[] arrby2 = messageDigest.digest();
                "  ".length();
                String string = DatatypeConverter.printHexBinary(arrby2);
                "   ".length();
                if (!string.equals("D952EF07F24F2F054485C9B0322A0303")) {
                    " ".length();
                    throw new Throwable("aCyTj");
                }
            }
            catch (Exception exception) {
                "   ".length();
                exception.printStackTrace();
            }
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public WaterFlyModule() {
        " ".length();
    }

    static {
        WaterFlyModule.verifyIntegrity();
    }
}
