package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class ClassIntegrityCheckCommand extends Command {

    final ClassIntegrityCheck integrityCheck;

    private static String[] strings;
    private static String[] fileNameParts;

    static {
        // Runs before any decoding, so a failed check stops class initialization before the
        // strings exist.
        verifyClassHash();

        // The encoded string data is carried in the class file's source file name, split by U+205F
        fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        // Eight strings come from sixteen parts, each taken as a data and key pair.
        strings = new String[8];
        // Parts 0 and 1 fill slot 7 and the reversal then moves it to slot 0, so parts 2k and 2k+1
        // end up in strings[k].
        decodeStrings();
        reverseStrings();
    }

    ClassIntegrityCheckCommand(ClassIntegrityCheck integrityCheck, String name, String[] aliases) {
        super(name, aliases);
        this.integrityCheck = integrityCheck;
    }

    @Override
    public void execute(String[] args) {
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase(strings[0])) {
                if (args.length > 2) {
                    if (ClassIntegrityCheck.getListValue(integrityCheck).contains(args[2])) {
                        ClassIntegrityCheck.getListValue(integrityCheck).set(args[2].toLowerCase());

                        chat(strings[1] + ClassIntegrityCheck.getListValue(integrityCheck).value.toUpperCase() + strings[2]);

                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[3]), 1F));
                        return;
                    }
                }
                // Reached when the value is missing or not among the allowed ones; lists those
                // values.
                chatSyntax(strings[4] + Strings.join(ClassIntegrityCheck.getListValue(integrityCheck).values, strings[5]) + strings[6]);
                return;
            }
        }
        chatSyntax(strings[7]);
    }

    /**
     * Needs at least sixteen parts, or class initialization fails with an index error; each pair
     * is nulled once used.
     */
    private static void decodeStrings() {
        strings[7] = xorSequences(fileNameParts[0], fileNameParts[1]);
        fileNameParts[0] = null;
        fileNameParts[1] = null;
        strings[6] = xorWithKeyChars(fileNameParts[2], fileNameParts[3]);
        fileNameParts[2] = null;
        fileNameParts[3] = null;
        strings[5] = xorWithKey(fileNameParts[4], fileNameParts[5]);
        fileNameParts[4] = null;
        fileNameParts[5] = null;
        strings[4] = xorWithKey(fileNameParts[6], fileNameParts[7]);
        fileNameParts[6] = null;
        fileNameParts[7] = null;
        strings[3] = xorWithKey(fileNameParts[8], fileNameParts[9]);
        fileNameParts[8] = null;
        fileNameParts[9] = null;
        strings[2] = xorSequences(fileNameParts[10], fileNameParts[11]);
        fileNameParts[10] = null;
        fileNameParts[11] = null;
        strings[1] = xorSequences(fileNameParts[12], fileNameParts[13]);
        fileNameParts[12] = null;
        fileNameParts[13] = null;
        strings[0] = xorWithKey(fileNameParts[14], fileNameParts[15]);
        fileNameParts[14] = null;
        fileNameParts[15] = null;
    }

    /**
     * The key repeats cyclically, so with a three-char key index 4 uses key[1]. An empty key
     * divides by zero; an empty string yields an empty result.
     */
    private static String xorWithKey(String string, String key) {
        char[] keyChars = key.toCharArray();
        
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            stringBuilder.append((char) (string.charAt(i) ^ keyChars[i % keyChars.length]));
        }

        return stringBuilder.toString();
    }

    private static String xorWithKeyChars(String string, String key) {
        final char[] charArray = string.toCharArray();
        final char[] keyArray = key.toCharArray();

        final char[] result = new char[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            result[i] = (char) (charArray[i] ^ keyArray[i % keyArray.length]);
        }

        return new String(result);
    }

    /**
     * Same result as the other two XOR helpers, but it accepts any CharSequence.
     */
    private static String xorSequences(CharSequence charSequence, CharSequence charSequence1) {
        char[] charArray = charSequence.toString().toCharArray();
        char[] keyArray = charSequence1.toString().toCharArray();

        char[] result = new char[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            result[i] = (char) (charArray[i] ^ keyArray[i % keyArray.length]);
        }

        return new String(result);
    }

    public static void reverseStrings() {
        final String[] reverseStrings = new String[strings.length];
        int index = 0;
        for (int i = strings.length - 1; i >= 0; i--) {
            reverseStrings[index] = strings[i];
            index++;
        }
        strings = reverseStrings;
    }

    // Compares the MD5 of VerifiedClass's bytecode with the expected hash; a mismatch escapes the Exception handler
    private static void verifyClassHash() {
        try {
            try {
                // A missing resource makes the stream null; the resulting exception is caught
                // below and the check is skipped.
                InputStream resourceAsStream = VerifiedClass.class.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = resourceAsStream.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                // The uppercase hex output has to match the uppercase literal exactly.
                String hash = DatatypeConverter.printHexBinary(digest.digest());
                if (!hash.equals("F70796885B4A38D747BB8122598517C8")) {
                    throw new Throwable("xHyyDOyAPL");
                }
            } catch (Exception e) {
                // Read or digest errors are only printed, and loading then continues.
                e.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
