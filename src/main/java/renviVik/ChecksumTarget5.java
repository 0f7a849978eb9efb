package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class ChecksumTarget5 extends Module2 {
    private static String[] resolvedNames;
    private static String[] fileParts;

    public ChecksumTarget5() {
        // The static initializer runs before any constructor, so resolvedNames[0] is already set
        // here.
        super(resolvedNames[0]);
    }

    @Override
    public void onUpdate() {
        // Nothing happens if any of the three player checks holds or EntityUtil reports an
        // obstruction.
        if (!mc.field_71439_g.func_70617_f_() && !mc.field_71439_g.func_70090_H() && !mc.field_71439_g.func_180799_ab() && !EntityUtil.isObstructed(mc.field_71439_g)) {
            if (mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.func_70664_aZ();
            } else {
                // While field_70122_E is false, field_70181_x is set to -1 on every update.
                mc.field_71439_g.field_70181_x = -1;
            }
            // This is the length of the two components, e.g. 0.3 and 0.4 give 0.5. setSpeed gets
            // the current length back, not a new value.
            double speedSquared = mc.field_71439_g.field_70159_w * mc.field_71439_g.field_70159_w + mc.field_71439_g.field_70179_y * mc.field_71439_g.field_70179_y;
            float speed = (float) Math.sqrt(speedSquared);
            MovementUtil.setSpeed(speed);
        }
    }

    @Override
    public void onDisable() {
    }

    // Decodes the module name from the two parts of the source file name and clears them.
    private static void decodeNames() {
        String encoded = fileParts[0];
        fileParts[0] = null;
        // 0x59 ^ 0x58 is 1, so part 1 is the key. Each part is nulled once it has been read.
        String key = fileParts[0x59 ^ 0x58];
        fileParts[0x59 ^ 0x58] = null;
        resolvedNames[0] = xorString(encoded, key);
    }

    private static String xorString(String str, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // The key repeats over str. An empty key with a non-empty str throws
            // ArithmeticException.
            char keyChar = keyChars[i % keyChars.length];
            char strChar = str.charAt(i);
            char obfuscatedChar = (char) (strChar ^ keyChar);
            result.append(obfuscatedChar);
        }
        return result.toString();
    }

    // Reverses the order of the decoded names.
    public static void compactNames() {
        // resolvedNames has length 1 (0x58 ^ 0x59), so reversing leaves it unchanged.
        int i = 0;
        String[] reversed = new String[resolvedNames.length];
        for (int j = resolvedNames.length - 1; j >= 0; j--) {
            reversed[i++] = resolvedNames[j];
        }
        resolvedNames = reversed;
    }

    @Override
    public void onEvent(Event event) {
    }

    // Compares the MD5 of a class file against a fixed value; a mismatch fails class initialization.
    private static void verifyIntegrity() {
        try {
            try {
                Class<?> targetClass = IntegrityTarget.class;
                String resourcePath = "/" + targetClass.getName().replace('.', '/') + ".class";
                InputStream inputStream = targetClass.getResourceAsStream(resourcePath);
                byte[] buffer = new byte[1024];
                int bytesRead;
                MessageDigest digest = MessageDigest.getInstance("MD5");
                do {
                    bytesRead = inputStream.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                inputStream.close();
                byte[] checksum = digest.digest();
                String hexChecksum = DatatypeConverter.printHexBinary(checksum);
                // printHexBinary gives uppercase hex, so the match is exact and case-sensitive.
                if (!hexChecksum.equals("81A6F9BB5C248B98E3FD2E9EE4CFAA13")) {
                    throw new Throwable("H");
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The check runs first, so a mismatch stops initialization before any names are decoded.
        verifyIntegrity();
        // Frame 0 of a fresh stack trace is this initializer. The file name must split on U+205F
        // into at least two parts, or decodeNames fails.
        fileParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        resolvedNames = new String[0x58 ^ 0x59];
        decodeNames();
        compactNames();
    }
}
