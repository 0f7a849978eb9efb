package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class SpeedModule8 extends Module2 {
    private static String[] decodedStrings;
    private static String[] encodedStrings;

    static {
        checkIntegrity();
        encodedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        decodedStrings = new String[1];
        decodeStrings();
        reverseStrings();
    }

    public SpeedModule8() {
        super(decodedStrings[0]);
    }

    /**
     * Called when the module is enabled.
     */
    @Override
    public void onEnable() {
        MinecraftReflection.setJumpMovementFactor(0.0425f);
        MinecraftReflection.setTimerFloat(1.04f);
    }

    /**
     * Called when the module is disabled; restores the default values.
     */
    @Override
    public void onDisable() {
        MinecraftReflection.setJumpMovementFactor(0.02f);
        MinecraftReflection.setTimerFloat(1.0f);
    }

    @Override
    public void onTick() {

    }

    /**
     * Boosts the player while moving, otherwise stops horizontal motion and restores the default values.
     */
    @Override
    public void onUpdate() {
        if (Config.isMoving()) {
            if (mc.field_71439_g.field_70122_E) mc.field_71439_g.field_70181_x = 0.3;
            MinecraftReflection.setJumpMovementFactor(0.0425f);
            MinecraftReflection.setTimerFloat(1.04f);
            Config.setSpeed((float) Math.sqrt(mc.field_71439_g.field_70159_w * mc.field_71439_g.field_70159_w + mc.field_71439_g.field_70179_y * mc.field_71439_g.field_70179_y));
        } else {
            mc.field_71439_g.field_70159_w = 0.0D;
            mc.field_71439_g.field_70179_y = 0.0D;
            MinecraftReflection.setJumpMovementFactor(0.02f);
            MinecraftReflection.setTimerFloat(1.0f);
        }
    }

    @Override
    public void onEvent(Event event) {

    }


    private static void decodeStrings() {
        String[] strArr = decodedStrings;
        strArr[0] = xorDecode(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null;
        encodedStrings[1] = null;
    }

    private static String xorDecode(String encodedString, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < encodedString.length(); i++) {
            result.append((char) (encodedString.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return result.toString();
    }

    public static void reverseStrings() {
        String[] reversedStrings = new String[decodedStrings.length];
        for (int i = 0, j = decodedStrings.length - 1; j >= 0; i++, j--) {
            reversedStrings[i] = decodedStrings[j];
        }
        decodedStrings = reversedStrings;
    }

    // Compares the MD5 hash of the AimbotModule class file; a mismatch is rethrown unchecked.
    private static void checkIntegrity() {
        try {
            try {
                String className = AimbotModule.class.getName().replace(".", "/");
                InputStream inputStream = AimbotModule.class.getResourceAsStream("/" + className + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = inputStream.read(buffer);
                    if (read > 0) {
                        md.update(buffer, 0, read);
                    }
                } while (read != -1);
                inputStream.close();
                byte[] digest = md.digest();
                String fileHash = DatatypeConverter.printHexBinary(digest);
                if (!fileHash.equals("9D66EEFE5868FC0FD02FBCB4A7F5E338")) {
                    throw new Throwable("tNsEusek");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
