package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class FastClimbCommand extends Command {

    final FastClimb fastClimb;
    private static String[] decodedStrings, fileNameParts;

    @Override
    public void execute(String[] args) {
        if (args.length > 1 && args[1].equalsIgnoreCase(decodedStrings[0])) {
            if (args.length > 2) {
                if (fastClimb.settings.contains(args[2])) {
                    fastClimb.settings.add(args[2].toLowerCase());
                    print(decodedStrings[1] + fastClimb.settings.name.toUpperCase() + decodedStrings[2]);
                    mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(decodedStrings[3]), 1F));
                    return;
                }
            }

            error(decodedStrings[4] + Strings.join(fastClimb.settings.aliases, decodedStrings[5]) + decodedStrings[6]);
            return;
        }
        error(decodedStrings[7]);
    }


    FastClimbCommand(final FastClimb fastClimb, final String name, final String[] aliases) {
        super(name, aliases);
        this.fastClimb = fastClimb;
    }

    static {
        // The checksum runs before any strings are built, so a mismatch stops class initialization
        // first and the class then fails with ExceptionInInitializerError.
        verifyChecksum();
        Exception exception = new Exception();
        // Frame 0 is this static initializer, so the file name is this class's own source file
        // name. getFileName returns null when that is not recorded, and the split then throws.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        String fileName = stackTraceElement.getFileName();
        // The name must split into at least 16 segments on U+205F, two per string.
        fileNameParts = fileName.split("\u205f");
        // 0x39 ^ 0x31 is 8, one slot per command string.
        decodedStrings = new String[0x39 ^ 0x31];
        initStrings();
        // initStrings fills slots 7 down to 0, so after reversal slot i holds the string from
        // segments 2i and 2i+1.
        reverseDecodedStrings();
    }


    // Decodes the command strings from pairs of segments of the source file name
    private static void initStrings() {
        String[] strings = decodedStrings;
        String part = fileNameParts[0];
        // Each segment is cleared once it has been read.
        fileNameParts[0] = null;
        String value = part;
        String key = fileNameParts[1];
        fileNameParts[1] = null;
        strings[7] = xorDecodeChars(value, key);
        strings = decodedStrings;
        part = fileNameParts[2];
        fileNameParts[2] = null;
        value = part;
        key = fileNameParts[3];
        fileNameParts[3] = null;
        strings[6] = xorDecodeChars(value, key);
        strings = decodedStrings;
        part = fileNameParts[4];
        fileNameParts[4] = null;
        value = part;
        key = fileNameParts[5];
        fileNameParts[5] = null;
        strings[5] = xorDecode(value, key);
        strings = decodedStrings;
        part = fileNameParts[6];
        fileNameParts[6] = null;
        value = part;
        key = fileNameParts[7];
        fileNameParts[7] = null;
        strings[4] = xorDecodeChars(value, key);
        strings = decodedStrings;
        part = fileNameParts[8];
        fileNameParts[8] = null;
        value = part;
        key = fileNameParts[9];
        fileNameParts[9] = null;
        strings[3] = xorDecodeChars(value, key);
        strings = decodedStrings;
        part = fileNameParts[10];
        fileNameParts[10] = null;
        value = part;
        key = fileNameParts[11];
        fileNameParts[11] = null;
        strings[2] = xorDecodeChars(value, key);
        strings = decodedStrings;
        part = fileNameParts[12];
        fileNameParts[12] = null;
        value = part;
        key = fileNameParts[13];
        fileNameParts[13] = null;
        strings[1] = shiftDecode(value, key);
        strings = decodedStrings;
        part = fileNameParts[14];
        fileNameParts[14] = null;
        value = part;
        key = fileNameParts[15];
        fileNameParts[15] = null;
        strings[0] = shiftDecode(value, key);
    }

    /**
     * The key repeats over the value, and the result has the value's length. An empty key throws
     * ArithmeticException from % 0.
     */
    private static String xorDecode(String value, String key) {
        char[] valueChars = value.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[valueChars.length];

        for (int i = 0; i < valueChars.length; i++) {
            result[i] = (char) (valueChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(result);
    }

    /**
     * Each char drops by the key's char sum plus twice its length, wrapping at 16 bits. For key
     * "ab": 97 + 98 + 2 + 2 = 199, so 300 becomes 101.
     */
    private static String shiftDecode(String value, String key) {
        long shift = 0;
        for (char c : key.toCharArray()) {
            shift += c;
        }
        shift += key.length();

        StringBuilder result = new StringBuilder();
        for (char c : value.toCharArray()) {
            int decodedChar = (int) (c - shift - key.length());
            result.append((char) decodedChar);
        }

        return result.toString();
    }

    private static String xorDecodeChars(CharSequence sequence, CharSequence charSequence) {
        return xorDecode(sequence.toString(), charSequence.toString());
    }

    public static void reverseDecodedStrings() {
        String[] reversedStrings = new String[decodedStrings.length];
        int left = 0;
        int right = decodedStrings.length - 1;

        while (right >= 0) {
            reversedStrings[left++] = decodedStrings[right--];
        }

        decodedStrings = reversedStrings;
    }

    // Compares the MD5 of Module2's class file; a mismatch aborts class initialization
    private static void verifyChecksum() {
        try {
            try {
                Class<Module2> clazz = Module2.class;
                // A missing resource gives a null stream. The NullPointerException is then only
                // printed by the inner catch and loading continues.
                InputStream inputStream = clazz.getResourceAsStream("/" + Module2.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md = MessageDigest.getInstance("MD5");

                int bytesRead;
                do {
                    bytesRead = inputStream.read(buffer);
                    if (bytesRead > 0) {
                        md.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                inputStream.close();

                byte[] digest = md.digest();
                String checksum = DatatypeConverter.printHexBinary(digest);
                // printHexBinary yields uppercase hex, so the expected value must be uppercase.
                if (!checksum.equals("051854213C8B6BD6B363346395C413B6")) {
                    // A plain Throwable is not an Exception, so it skips the inner catch and is
                    // rethrown by the outer one.
                    throw new Throwable("Dl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
