package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class GuessGameCommand extends Command {

    // The AutoArmor module whose delays this command changes
    final AutoArmor armor;

    // Table that maps string indices to their decrypted string values
    private static String[] stringTable;

    // Encoded (encrypted or obfuscated) fragments of strings
    private static String[] encodedStrings;

    static {
        verifyIntegrity();

        // Uses the stack trace of a new exception to read the source file name, which carries the encoded strings
        Exception tracker = new Exception();
        StackTraceElement trace = tracker.getStackTrace()[0];
        String fileName = trace.getFileName(); // Gets the current file name
        encodedStrings = fileName.split("\u205F"); // Splits the file name by a special hidden unicode char
        stringTable = new String[13]; // Prepares to store decrypted string values

        initDecryptedStringTable(); // Decrypts and fills the string table
        reverseStringTable(); // Reverses the order of the string table (to match expected indices)
    }

    /**
     * Constructor for the GuessGameCommand.
     * 
     * @param armor     Reference to the parent object
     * @param name      The name of the command
     * @param arguments Possible command arguments
     */
    GuessGameCommand(final AutoArmor armor, final String name, final String[] arguments) {
        super(name, arguments);
        this.armor = armor;
    }

    /**
     * Executes the command logic when the user inputs the command.
     * This command sets either the maximum or the minimum armor swap delay
     * based on user input.
     * 
     * @param args The arguments passed with the command
     */
    @Override
    public void execute(final String[] args) {
        if (args.length > 1) {
            String direction = args[1];

            // --- MAX DELAY ---
            if (direction.equalsIgnoreCase(stringTable[0])) {
                if (args.length > 2) { // User provided max delay value
                    try {
                        int maxDelay = Integer.parseInt(args[2]);

                        // Validate that min and max delay don't overlap illogically
                        if (AutoArmor.getMinDelay(armor).getValue() > maxDelay) {
                            sendMessage(stringTable[1]);
                            return;
                        }

                        // Set new max delay
                        AutoArmor.getMaxDelay(armor).setValue(maxDelay);

                        // Re-randomize next swap delay
                        AutoArmor.setLastSwapTime(
                            armor,
                            AutoArmor.getMinDelay(armor).getValue() +
                            MinecraftReflection.getRandom().nextInt(
                                AutoArmor.getMaxDelay(armor).getValue() - AutoArmor.getMinDelay(armor).getValue()
                            )
                        );

                        // Notify player
                        sendMessage(stringTable[2] + maxDelay + stringTable[3]);

                        // Play a sound
                        mc.func_147118_V().func_147682_a(
                            PositionedSoundRecord.func_147674_a(new ResourceLocation(stringTable[4]), 1.0f)
                        );

                    } catch (NumberFormatException ignored) {
                        printUsage(); // Wrong number format
                    }

                } else { // User didn't provide any value
                    sendError(stringTable[5]);
                }

                return;
            }

            // --- MIN DELAY ---
            if (direction.equalsIgnoreCase(stringTable[6])) {
                if (args.length > 2) { // User provided min delay value
                    try {
                        int minDelay = Integer.parseInt(args[2]);

                        // Ensure that min delay doesn't go above max delay
                        if (AutoArmor.getMaxDelay(armor).getValue() < minDelay) {
                            sendMessage(stringTable[7]);
                            return;
                        }

                        // Set new min delay
                        AutoArmor.getMinDelay(armor).setValue(minDelay);

                        // Re-randomize next swap delay
                        AutoArmor.setLastSwapTime(
                            armor,
                            AutoArmor.getMinDelay(armor).getValue() +
                            MinecraftReflection.getRandom().nextInt(
                                AutoArmor.getMaxDelay(armor).getValue() - AutoArmor.getMinDelay(armor).getValue()
                            )
                        );

                        // Notify player
                        sendMessage(stringTable[8] + minDelay + stringTable[9]);

                        // Play a sound
                        mc.func_147118_V().func_147682_a(
                            PositionedSoundRecord.func_147674_a(new ResourceLocation(stringTable[10]), 1.0f)
                        );

                    } catch (NumberFormatException ignored) {
                        printUsage(); // Wrong number format
                    }

                } else { // User didn't provide any value
                    sendError(stringTable[11]);
                }

                return;
            }
        }

        // No recognized subcommand was given
        sendError(stringTable[12]);
    }

    /**
     * Decrypts the string table by applying various encoding and decoding
     * schemes
     * (XOR, shift, sequence decoding). Each index is filled using encoded input
     * strings.
     */
    private static void initDecryptedStringTable() {
        stringTable[12] = xorDecryptString(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null;
        encodedStrings[1] = null; // Free memory

        stringTable[11] = xorDecrypt(encodedStrings[2], encodedStrings[3]);
        encodedStrings[2] = null;
        encodedStrings[3] = null;

        stringTable[10] = xorDecryptString(encodedStrings[4], encodedStrings[5]);
        encodedStrings[4] = null;
        encodedStrings[5] = null;

        stringTable[9] = shiftDecode(encodedStrings[6], encodedStrings[7]);
        encodedStrings[6] = null;
        encodedStrings[7] = null;

        stringTable[8] = xorDecrypt(encodedStrings[8], encodedStrings[9]);
        encodedStrings[8] = null;
        encodedStrings[9] = null;

        stringTable[7] = shiftDecode(encodedStrings[10], encodedStrings[11]);
        encodedStrings[10] = null;
        encodedStrings[11] = null;

        stringTable[6] = xorDecryptString(encodedStrings[12], encodedStrings[13]);
        encodedStrings[12] = null;
        encodedStrings[13] = null;

        stringTable[5] = xorDecrypt(encodedStrings[14], encodedStrings[15]);
        encodedStrings[14] = null;
        encodedStrings[15] = null;

        stringTable[4] = xorDecryptSequence(encodedStrings[16], encodedStrings[17]);
        encodedStrings[16] = null;
        encodedStrings[17] = null;

        stringTable[3] = xorDecryptSequence(encodedStrings[18], encodedStrings[19]);
        encodedStrings[18] = null;
        encodedStrings[19] = null;

        stringTable[2] = xorDecryptString(encodedStrings[20], encodedStrings[21]);
        encodedStrings[20] = null;
        encodedStrings[21] = null;

        stringTable[1] = xorDecryptString(encodedStrings[22], encodedStrings[23]);
        encodedStrings[22] = null;
        encodedStrings[23] = null;

        stringTable[0] = xorDecryptSequence(encodedStrings[24], encodedStrings[25]);
        encodedStrings[24] = null;
        encodedStrings[25] = null;
    }

    /**
     * Decrypts the encoded input using a simple XOR cipher.
     *
     * @param input The encoded string input
     * @param key   The key used for decryption
     * @return The decrypted string
     */
    private static String xorDecrypt(String input, String key) {
        char[] keyArray = key.toCharArray();
        StringBuilder decrypted = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            char encryptedChar = input.charAt(i);
            char decryptedChar = (char) (encryptedChar ^ keyArray[i % keyArray.length]);
            decrypted.append(decryptedChar);
        }

        return decrypted.toString();
    }

    /**
     * Decrypts strings using XOR against another string's characters.
     *
     * @param inputString The encoded string
     * @param keyString   The string used to provide XOR characters
     * @return The decrypted string
     */
    private static String xorDecryptString(String inputString, String keyString) {
        char[] inputChars = inputString.toCharArray();
        char[] keyChars = keyString.toCharArray();
        char[] decrypted = new char[inputChars.length];

        for (int i = 0; i < inputChars.length; i++) {
            decrypted[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(decrypted);
    }

    /**
     * Decodes a string by shifting each character based on the sum of the key.
     *
     * @param encoded The encoded string
     * @param key     The key used to calculate shift
     * @return The decoded string
     */
    private static String shiftDecode(String encoded, String key) {
        long offset = 0L;
        for (char c : key.toCharArray()) {
            offset += c;
        }

        offset += key.length();

        StringBuilder output = new StringBuilder();
        for (char c : encoded.toCharArray()) {
            output.append((char) (c - offset - key.length()));
        }

        return output.toString();
    }

    /**
     * Decrypts the input using a sequence-based XOR cipher.
     *
     * @param inputSeq   The encoded string
     * @param keySeq     The key string
     * @return The decrypted string
     */
    private static String xorDecryptSequence(CharSequence inputSeq, CharSequence keySeq) {
        String inputStr = inputSeq.toString();
        char[] inputChars = inputStr.toCharArray();

        String keyStr = keySeq.toString();
        char[] keyChars = keyStr.toCharArray();

        char[] decryptedArray = new char[inputChars.length];

        for (int i = 0; i < inputChars.length; ++i) {
            char encryptedChar = inputChars[i];
            char keyChar = keyChars[i % keyChars.length];
            decryptedArray[i] = (char) (encryptedChar ^ keyChar);
        }

        return new String(decryptedArray);
    }

    /**
     * Reverses the decrypted string table in-place.
     */
    public static void reverseStringTable() {
        String[] reversed = new String[stringTable.length];
        for (int i = 0, j = stringTable.length - 1; j >= 0; i++, j--)
            reversed[i] = stringTable[j];
        stringTable = reversed;
    }

    /**
     * Verifies the integrity of the IntegrityChecker2 class file by computing its
     * MD5 hash and comparing it with an expected value. If the hash does not match,
     * an exception is thrown.
     * This is typically used to ensure that the class hasn't been tampered with.
     */
    private static void verifyIntegrity() {
        try {
            try {
                InputStream in = IntegrityChecker2.class.getResourceAsStream("/" + IntegrityChecker2.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                int len;

                MessageDigest digest = MessageDigest.getInstance("MD5");

                do {
                    len = in.read(buffer);
                    if (len > 0)
                        digest.update(buffer, 0, len);
                } while (len != -1);

                in.close();
                final byte[] checksum = digest.digest();
                final String hex = DatatypeConverter.printHexBinary(checksum);

                if (!hex.equals("3AE09CB5D8581BE0078F94F95A1F36AD"))
                    throw new Throwable("UVHYDCXq");
            } catch (Exception e) { e.printStackTrace(); }
        } catch (Throwable t) {
            // The mismatch Throwable is not an Exception, so it escapes the inner catch
            throw sneakyThrow(t);
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
