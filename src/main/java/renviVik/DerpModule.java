/*
 * Produces random yaw and pitch values, changed by two toggles and a float setting. The static
 * initializer first checks the MD5 of RotationUtils' class file, then builds the three setting
 * names by XOR-decoding pairs of pieces split from this class's source file name. decodeStrings
 * fills the name array back to front, and reverseArray restores the order before slots 0, 1 and 2
 * are read. While smoothing is on, getRotationOffsets keeps its returned yaw in static state
 * between calls.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name = "Derp", description = "Derp around.", category = ModuleCategory.FUN)
public class DerpModule extends Module3 {

    private static final BooleanSetting yawFlipSetting;
    private static final BooleanSetting smoothYawSetting;
    private static final FloatSetting smoothingConfig;

    /**
     * Starts at 0 and grows by the smoothing value on each call while smoothYawSetting is on.
     */
    private static float accumulatedYaw;
    private static String[] resultStrings;
    private static String[] fileNameParts;

    static {

        // Runs first, so a hash mismatch stops class initialization before any setting exists.
        checkIntegrity();

        // The encoded setting names are read from this class's source file name
        Exception exception = new Exception();
        // Frame 0 is this static initializer, so its file name is the source file name recorded
        // for this class.
        StackTraceElement element = exception.getStackTrace()[0];
        String fileName = element.getFileName();
        fileNameParts = fileName.split("\u205f");
        // 0x7c ^ 0x7f is 3, one slot per setting name.
        resultStrings = new String[0x7c ^ 0x7f];
        decodeStrings();

        // Without this step the settings would receive their names in the opposite order.
        reverseArray();

        // Take each decoded setting name and clear its slot
        String displayStr = resultStrings[0 ^ 0];
        resultStrings[0x0 ^ 0x0] = null;
        yawFlipSetting = new BooleanSetting(displayStr, false);

        String smoothStr = resultStrings[0xc4 ^ 0xc5];
        resultStrings[1] = null;
        smoothYawSetting = new BooleanSetting(smoothStr, false);

        String smoothingStr = resultStrings[0x30 ^ 0x32];
        resultStrings[2] = null;

        smoothingConfig = new FloatSetting(smoothingStr, 1.0f, 0.0f, 50.0f);

    }

    public static float[] getRotationOffsets() {

        float[] offsets = new float[2];

        // Yaw is the player's current field_70177_z plus a random offset in [-180, 180).
        offsets[0x11 ^ 0x11] = (mc.field_71439_g).field_70177_z + (float) (Math.random() * 360 - 180);
        // 0x4b ^ 0x4a is 1; pitch is random in [-90, 90).
        offsets[0x4b ^ 0x4a] = (float) (Math.random() * 180 - 90);
        float[] rotations = offsets;

        if (yawFlipSetting.enabled) {
            rotations[1] = 180.0F;
        }

        if (smoothYawSetting.enabled) {
            // Replaces the random yaw with a steady step. With a smoothing value of 5, successive
            // calls return 5, 10 and 15 from the initial 0, ignoring the player's yaw.
            rotations[0] = accumulatedYaw + smoothingConfig.value;
            accumulatedYaw = rotations[0x1f ^ 0x1f];
        }

        return rotations;
    }

    /**
     * Pair 0/1 lands in slot 2 and pair 4/5 lands in slot 0; reverseArray later swaps these two
     * slots.
     */
    private static void decodeStrings() {

        // resultStrings[2] = decoded from fileNameParts[0] and fileNameParts[1]
        resultStrings[2] = xorSequences(fileNameParts[0 ^ 0], fileNameParts[0x4e ^ 0x4f]);
        fileNameParts[0] = null;
        fileNameParts[0x74 ^ 0x75] = null;

        // resultStrings[1] = decoded from fileNameParts[2] and fileNameParts[3]
        resultStrings[1] = xorDecode(fileNameParts[0x7b ^ 0x79], fileNameParts[3]);
        fileNameParts[2] = null;
        fileNameParts[3] = null;

        // resultStrings[0] = decoded from fileNameParts[4] and fileNameParts[5]
        resultStrings[0 ^ 0] = xorDecode(fileNameParts[4], fileNameParts[5]);
        fileNameParts[4] = null;
        fileNameParts[5] = null;
    }

    /**
     * Each char is XORed with the key char at the same index modulo the key length, so a 3-char
     * key reuses its char 1 at index 4.
     */
    private static String xorDecode(String encoded, String key) {

        char[] dataChars = encoded.toCharArray();

        String keyStr = key;
        char[] keyChars = keyStr.toCharArray();

        StringBuilder resultBuilder = new StringBuilder();
        int i = 0x27 ^ 0x27;
        for (; i < dataChars.length; ++i) {
            char resultChar = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
            resultBuilder.append(resultChar);
        }

        String resultStr = resultBuilder.toString();


        String str = resultStr;
        return str;
    }

    /**
     * Uses the same cycling XOR as xorDecode, and only seq1's length bounds the loop.
     */
    private static String xorSequences(CharSequence seq1, CharSequence seq2) {

        String text = seq1.toString();
        char[] array1 = text.toCharArray();

        String key = seq2.toString();
        char[] array2 = key.toCharArray();

        char[] result = new char[array1.length];
        int i = 0x3b ^ 0x3b;
        for (; i < array1.length; ++i) {

            result[i] = (char) (array1[i] ^ array2[i % array2.length]);
        }
        String encodedResult = new String(result);
        array2 = null;
        array1 = null;
        result = null;


        String sa = encodedResult;
        return sa;

    }

    public static void reverseArray() {
            String[] reversed = new String[resultStrings.length];
            int targetIndex = 0;
            // 0x12 ^ 0x13 is 1, so the loop starts at the last index. For three names, slots 0 and
            // 2 swap and slot 1 stays.
            int sourceIndex = resultStrings.length - (0x12 ^ 0x13);

            while(sourceIndex >= 0) {
                reversed[targetIndex++] = resultStrings[sourceIndex--];
            }

            resultStrings = reversed;

    }

    // Compares the MD5 of RotationUtils' class file with a fixed hash
    private static void checkIntegrity() {
        try {

            try {
                InputStream inputStream = RotationUtils.class.getResourceAsStream("/" + RotationUtils.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                int bytesRead;
                while (true) {
                    bytesRead = inputStream.read(buffer);
                    // Only positive counts feed the digest, and -1 marks the end of the stream.
                    if (bytesRead > 0) {
                        digest.update(buffer, 0x53 ^ 0x53, bytesRead);
                    }
                    if (bytesRead == -1) {
                        break;
                    }
                }
                inputStream.close();
                byte[] digestBytes = digest.digest();
                String digestHex = DatatypeConverter.printHexBinary(digestBytes);

                boolean isValid = digestHex.equals("6065FB76200CF1B20FA9756A19660928");

                if (!isValid) {
                    // A bare Throwable is not an Exception, so it skips the inner catch. Read or
                    // lookup failures are Exceptions and are only printed.
                    throw new Throwable("MrjALMves");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        } catch (Throwable t) {
            // The rethrown mismatch escapes the static initializer, and the class fails to
            // initialize.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
