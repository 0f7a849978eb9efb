/*
 * Handles the step command. args[1] picks one of three subcommands by a case-insensitive match
 * with strings[0], strings[5] or strings[12]. args[2] then gives a new height (float), mode or
 * delay (int), which is written into the StepModule's settings, and success is followed by a chat
 * message and a sound. The static initializer must first check a class file's hash, decode the
 * parts of the source file name attribute into the strings table, and reverse that table. Only
 * after these steps do the indices used by execute point at the right text.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class StepModuleCommand extends Command {
    /**
     * The module whose height, mode and delay settings the subcommands change.
     */
    final StepModule stepModule;
    /**
     * After initialization, index k holds the text that initStrings wrote into slot 17 - k. For
     * example, strings[0] here is the decodeSum of parts 0 and 1.
     */
    private static String[] strings;
    /**
     * The parts are read in pairs of input and key, using indices 0 to 35 for 18 strings. Each
     * slot is set to null once it has been read.
     */
    private static String[] fileParts;

    static {
        // This runs first, so a hash mismatch fails class initialization before any string is
        // decoded.
        verifyClassHash();

        // The encoded string table is carried in the source file name attribute.
        String name = new Exception().getStackTrace()[0].getFileName();
        // If the split gives fewer than 36 pieces, initStrings throws
        // ArrayIndexOutOfBoundsException and class initialization fails.
        fileParts = name.split("\u205f");
        // The eighteen slots match the indices 0 to 17 that execute reads.
        strings = new String[18];

        initStrings();

        // This must come after initStrings, because it is the reversal that maps index k to
        // initStrings' slot 17 - k.
        reverseStrings();
    }

    StepModuleCommand(StepModule stepModule, String name, String[] aliases) {
        super(name, aliases);
        this.stepModule = stepModule;
    }

    @Override
    public void execute(String[] args) {
        // If there are fewer than two words, or args[1] matches none of the three names, control
        // falls through to the general error with strings[17].
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase(strings[0])) {
                if (args.length > 2) {
                    try {
                        // A non-number such as "abc" throws NumberFormatException, which shows the
                        // usage and leaves the height unchanged.
                        float height = Float.parseFloat(args[2]);
                        StepModule.getHeightSetting(this.stepModule).set(height);
                        this.sendMessage(strings[1] + height + strings[2]);
                        // The sound is reached only after the height has been stored.
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[3]), 1f));
                    } catch (NumberFormatException ex) {
                        showUsage();
                    }
                } else {
                    // A subcommand given without a value reports strings[4] instead of the general
                    // error.
                    sendError(strings[4]);
                }
                // Each handled branch returns here, so the general error at the end is not also
                // sent.
                return;
            } else if (args[1].equalsIgnoreCase(strings[5])) {
                // isValid is checked before set, so an unknown mode changes nothing, and the error
                // lists the valid modes joined by strings[10].
                if (args.length > 2 && StepModule.getModeSetting(this.stepModule).isValid(args[2])) {
                    StepModule.getModeSetting(this.stepModule).set(args[2].toLowerCase());
                    // The message reads the mode back from the setting and uppercases it.
                    this.sendMessage(strings[6] + StepModule.getModeSetting(this.stepModule).mode.toUpperCase() + strings[7]);
                    this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[8]), 1f));
                } else {
                    sendError(strings[9] + Strings.join(StepModule.getModeSetting(this.stepModule).modes, strings[10]) + strings[11]);
                }
                return;
            } else if (args[1].equalsIgnoreCase(strings[12])) {
                if (args.length > 2) {
                    try {
                        // Integer.parseInt rejects decimals such as "1.5", so the delay must be a
                        // whole number.
                        int delay = Integer.parseInt(args[2]);
                        StepModule.getDelaySetting(this.stepModule).set(delay);
                        this.sendMessage(strings[13] + delay + strings[14]);
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[15]), 1f));
                    } catch (NumberFormatException ex) {
                        showUsage();
                    }
                } else {
                    sendError(strings[16]);
                }
                return;
            }
        }
        sendError(strings[17]);
    }

    /**
     * Fills slots 17 down to 0 from the part pairs 0 to 35 in order, using one of four decoders
     * for each slot. Every part is nulled after use, so a second run would hand nulls to the
     * decoders and throw NullPointerException.
     */
    private static void initStrings() {

        strings[17] = decodeSum(fileParts[0], fileParts[1]);
        fileParts[0]=null;
        fileParts[1]=null;
        strings[16] = xorDecode(fileParts[2], fileParts[3]);
        fileParts[2]=null;
        fileParts[3]=null;
        strings[15] = xorDecode(fileParts[4], fileParts[5]);
        fileParts[4]=null;
        fileParts[5]=null;
        strings[14] = xorCharSequences(fileParts[6], fileParts[7]);
        fileParts[6]=null;
        fileParts[7]=null;
        strings[13] = xorDecodeArray(fileParts[8], fileParts[9]);
        fileParts[8]=null;
        fileParts[9]=null;
        strings[12] = xorDecodeArray(fileParts[10], fileParts[11]);
        fileParts[10]=null;
        fileParts[11]=null;
        strings[11] = decodeSum(fileParts[12], fileParts[13]);
        fileParts[12]=null;
        fileParts[13]=null;
        strings[10] = xorDecodeArray(fileParts[14], fileParts[15]);
        fileParts[14]=null;
        fileParts[15]=null;
        strings[9] = xorCharSequences(fileParts[16], fileParts[17]);
        fileParts[16]=null;
        fileParts[17]=null;
        strings[8] = xorCharSequences(fileParts[18], fileParts[19]);
        fileParts[18]=null;
        fileParts[19]=null;
        strings[7] = decodeSum(fileParts[20], fileParts[21]);
        fileParts[20]=null;
        fileParts[21]=null;
        strings[6] = xorDecode(fileParts[22], fileParts[23]);
        fileParts[22]=null;
        fileParts[23]=null;
        strings[5] = xorCharSequences(fileParts[24], fileParts[25]);
        fileParts[24]=null;
        fileParts[25]=null;
        strings[4] = decodeSum(fileParts[26], fileParts[27]);
        fileParts[26]=null;
        fileParts[27]=null;
        strings[3] = xorDecode(fileParts[28], fileParts[29]);
        fileParts[28]=null;
        fileParts[29]=null;
        strings[2] = decodeSum(fileParts[30], fileParts[31]);
        fileParts[30]=null;
        fileParts[31]=null;
        strings[1] = xorDecodeArray(fileParts[32], fileParts[33]);
        fileParts[32]=null;
        fileParts[33]=null;
        strings[0] = xorDecode(fileParts[34], fileParts[35]);
        fileParts[34]=null;
        fileParts[35]=null;
    }
    /**
     * Each input char is XORed with the key char at the same index modulo the key length. With a
     * 3-char key, input index 4 uses key char 1. An empty key with a non-empty input throws
     * ArithmeticException from % 0.
     */
    private static String xorDecode(String input, String key) {
        char[] keys = key.toCharArray();
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < input.length(); i++)
            output.append((char) (input.charAt(i) ^ keys[i % keys.length]));
        return output.toString();
    }
    /**
     * Gives the same result as xorDecode, built in a char array the length of the input.
     */
    private static String xorDecodeArray(String input, String key) {
        char[] inputC = input.toCharArray();
        char[] keys = key.toCharArray();
        char[] o = new char[inputC.length];
        for (int i = 0; i < inputC.length; i++)
            o[i] = (char) (inputC[i] ^ keys[i % keys.length]);
        return new String(o);
    }
    /**
     * Subtracts the key's char sum plus twice the key length from every char. For key "ab" that is
     * 97 + 98 + 2 + 2 = 199, and the char cast wraps results below zero modulo 65536.
     */
    private static String decodeSum(String input, String key) {
        long mul = 0;
        for (char i : key.toCharArray()) {
            mul += i;
        }
        mul += key.length();
        StringBuilder builder = new StringBuilder();
        for (char i : input.toCharArray()) {
            builder.append((char) (i - mul - key.length()));
        }
        return builder.toString();
    }
    /**
     * Decrypts the given input by performing a bitwise XOR between the bits of the given keys and the input.
     *
     * @param input the input to be decrypted
     * @param key the key for the bitwise XOR
     * @return decrypted input
     */
    private static String xorCharSequences(CharSequence input, CharSequence key) {
        // Follows the same cyclic key rule as xorDecode, after converting both CharSequences to
        // strings.
        char[] inputC = input.toString().toCharArray();
        char[] keys = key.toString().toCharArray();
        char[] o = new char[inputC.length];
        for (int i = 0; i < inputC.length; i++)
            o[i] = (char) (inputC[i] ^ keys[i % keys.length]);
        return new String(o);
    }
    /**
     * Reverses all elements of the {@link #strings} array. Must be called after all strings are set into the array!
     */
    public static void reverseStrings() {
        // Builds a new array instead of swapping in place. Each call flips the order, so a second
        // call would undo the mapping that execute relies on.
        String[] reversed = new String[strings.length];

        int k = 0;
        for (int i = strings.length - 1; i >= 0; i--) {
            reversed[k++] = strings[i];
        }

        strings = reversed;
    }
    // Compares the MD5 of a class file with a fixed hash; a mismatch aborts class initialization.
    private static void verifyClassHash() {
        try {
            try {
                // Turns the dotted class name into a resource path: renviVik.ItemStackParser
                // becomes /renviVik/ItemStackParser.class.
                InputStream i = ItemStackParser.class.getResourceAsStream("/" + ItemStackParser.class.getName().replace('.', '/') + ".class");

                byte[] buf = new byte[1024];
                int read;

                MessageDigest md = MessageDigest.getInstance("MD5");

                do {
                    // read returns -1 at the end of the stream, and only positive counts are fed
                    // to the digest.
                    read = i.read(buf);
                    if (read > 0)
                        md.update(buf, 0, read);
                } while (read != -1);

                i.close();

                final byte[] digest = md.digest();

                // printHexBinary gives uppercase hex, which matches the case of the constant it is
                // compared with.
                final String hash = DatatypeConverter.printHexBinary(digest);

                if (!hash.equals("A5456DDF1BC0E5CDAB877B05FFBB5444")) {
                    // A Throwable is not an Exception, so the handler below does not catch it. It
                    // reaches the outer handler instead.
                    throw new Throwable("nZGYIUbZ");
                }

            } catch (Exception ignored) {
                // A missing stream or an I/O failure ends up here and is only printed, so class
                // initialization goes on.
                ignored.printStackTrace();
            }
        } catch (Throwable t) {
            // Rethrown unchecked, so the static initializer fails with the mismatch.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the given throwable is thrown unchanged.
        throw (T) thrown;
    }
}
