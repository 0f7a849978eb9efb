package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.BlockSnow;
import net.minecraft.util.BlockPos;

@ModuleInfo(name = "SnowSpeed", description = "", category = ModuleCategory.MOVEMENT)
public class SnowSpeed extends Module3 {

    private static String[] strings;
    private static String[] parts;

    static {
        checkIntegrity();
        // the encoded text and its key are taken from this class's source file name
        String fileName = new Exception().getStackTrace()[0].getFileName();
        parts = fileName.split("\u205f");
        strings = new String[1];
        restoreStrings();
        reverseStrings();
    }

    private final FloatSetting settings = new FloatSetting(strings[0], 1.3F, 1.1F, 2.0F);

    private static void restoreStrings() {
        String encoded = parts[0];
        parts[0] = null;
        String key = parts[1];
        parts[1] = null;
        strings[0] = xorDecode(encoded, key);
    }

    private static String xorDecode(CharSequence xor, CharSequence oxr) {
        char[] chars2 = xor.toString().toCharArray();
        char[] oxor = oxr.toString().toCharArray();
        char[] decryption = new char[chars2.length];
        for (int i = 0; i < chars2.length; i++) {
            decryption[i] = (char) (chars2[i] ^ oxor[i % oxor.length]);
        }
        return new String(decryption);
    }

    public static void reverseStrings() {
        String[] newStr = new String[strings.length];
        int counter = 0;
        for (int i = strings.length - 1; i >= 0; i--) {
            newStr[counter++] = strings[i];
        }
        strings = newStr;
    }

    private boolean resetPending;

    @EventHandler
    public void onUpdate(UpdateEvent event) {

        if (!isEnabled()) return;

        if (resetPending) {
            if (!mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.field_70163_u = (int) mc.field_71439_g.field_70163_u;
                mc.field_71439_g.field_70181_x = -1;
                resetPending = false;
            }
        }

        BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);

        if (!(WorldUtils.getBlock(pos) instanceof BlockSnow)) {
            return;
        }

        if (!mc.field_71439_g.field_70122_E || !MovementUtil2.isMoving()) return;

        if (mc.field_71439_g.field_70163_u - (int) mc.field_71439_g.field_70163_u >= 0.125) {
            mc.field_71439_g.field_70159_w = mc.field_71439_g.field_70159_w * settings.value;
            mc.field_71439_g.field_70179_y = mc.field_71439_g.field_70179_y * settings.value;
        } else {
            mc.field_71439_g.func_70664_aZ();
            resetPending = true;
        }
    }

    private static void checkIntegrity() {
        try {
            InputStream inputStream = FallDamageSuppressor.class.getResourceAsStream("/" + FallDamageSuppressor.class.getName().replace('.', '/') + ".class");
            byte[] fileBytes = new byte[1024];
            MessageDigest integrityDigest = MessageDigest.getInstance("MD5");

            int bytesRead;
            do {
                bytesRead = inputStream.read(fileBytes);
                if (bytesRead > 0) {
                    integrityDigest.update(fileBytes, 0, bytesRead);
                }
            } while (bytesRead != -1);
            inputStream.close();

            byte[] hashBytes = integrityDigest.digest();
            String generatedHashHex = DatatypeConverter.printHexBinary(hashBytes);

            if (!generatedHashHex.equals("B570EB20ABA7AAD5A8A884BA30FB6F14")) {
                // a plain Throwable is not caught below and leaves the static initializer
                throw sneakyThrow(new Throwable("Nn"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
