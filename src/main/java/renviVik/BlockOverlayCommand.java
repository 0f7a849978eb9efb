package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class BlockOverlayCommand extends Command {
    final BlockOverlay blockOverlay;
    private static String[] strings;
    private static String[] encoded;

    // The encoded string parts are taken from the source file name and decoded when the class loads.
    static {
        checkClassHash();
        // The source file name is split on U+205F; decodeStrings reads indexes 0 through 27, so
        // fewer than 28 parts makes class loading fail.
        encoded = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[14];
        // decodeStrings fills the array from the last index down, and reverseStrings must follow
        // it. After both run, strings[k] comes from encoded[2k] and encoded[2k+1].
        decodeStrings();
        reverseStrings();
    }

    BlockOverlayCommand(final BlockOverlay blockOverlay, final String s, final String[] array) {
        super(s, array);
        this.blockOverlay = blockOverlay;
    }

    @Override
    public void execute(final String[] array) {
        if (array.length > 1) {
            final String subcommand = array[1];
            if (subcommand.equalsIgnoreCase(strings[0])) {
                if (array.length > 2) {
                    final String option = array[2];
                    if (option.equalsIgnoreCase(strings[1])) {
                        BlockOverlay.getRainbowSetting(blockOverlay).set(!BlockOverlay.getRainbowSetting(blockOverlay).get());
                        final StringBuilder builder = new StringBuilder().append(strings[2]);
                        String state;
                        // The setting is read again after the toggle, so the message reports the
                        // new state.
                        if (BlockOverlay.getRainbowSetting(blockOverlay).get()) {
                            state = strings[3];
                        }
                        else {
                            state = strings[4];
                        }
                        final String message = builder.append(state).append(strings[5]).toString();
                        this.chat(message);
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[6]), 1.0f));
                        return;
                    }
                    // Colour needs three numeric arguments after the subcommand. Shorter input
                    // falls through to the usage message.
                    if (array.length > 4) {
                        try {
                            // All three values are parsed before any setting is written, so a bad
                            // number leaves red, green and blue unchanged.
                            final int red = Integer.parseInt(array[2]);
                            final int green = Integer.parseInt(array[3]);
                            final int blue = Integer.parseInt(array[4]);
                            if (red > 255 || green > 255 || blue > 255 || red < 0 || green < 0 || blue < 0) {
                                this.chatSyntaxError();
                                return;
                            }
                            BlockOverlay.getRedSetting(blockOverlay).set(red);
                            BlockOverlay.getGreenSetting(blockOverlay).set(green);
                            BlockOverlay.getBlueSetting(blockOverlay).set(blue);
                            final String message = new StringBuilder().append(strings[7]).append(red).append(strings[8]).append(green).append(strings[9]).append(blue).append(strings[10]).toString();
                            this.chat(message);
                            mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[11]), 1.0f));
                            return;
                        }
                        catch (NumberFormatException ex) {
                            this.chatSyntaxError();
                            return;
                        }
                    }
                }
                this.chatSyntax(strings[12]);
                return;
            }
        }
        this.chatSyntax(strings[13]);
    }

    private static void decodeStrings() {
        strings[13] = decryptXORSequence(encoded[0], encoded[1]);
        // Each pair is cleared once it has been decoded, so encoded keeps no usable parts after
        // initialisation.
        encoded[0] = null;
        encoded[1] = null;
        strings[12] = decryptXOR(encoded[2], encoded[3]);
        encoded[2] = null;
        encoded[3] = null;
        strings[11] = decryptCharSubstitution(encoded[4], encoded[5]);
        encoded[4] = null;
        encoded[5] = null;
        strings[10] = decryptCaesarShift(encoded[6], encoded[7]);
        encoded[6] = null;
        encoded[7] = null;
        strings[9] = decryptXORSequence(encoded[8], encoded[9]);
        encoded[8] = null;
        encoded[9] = null;
        strings[8] = decryptXOR(encoded[10], encoded[11]);
        encoded[10] = null;
        encoded[11] = null;
        strings[7] = decryptXORSequence(encoded[12], encoded[13]);
        encoded[12] = null;
        encoded[13] = null;
        strings[6] = decryptXOR(encoded[14], encoded[15]);
        encoded[14] = null;
        encoded[15] = null;
        strings[5] = decryptXORSequence(encoded[16], encoded[17]);
        encoded[16] = null;
        encoded[17] = null;
        strings[4] = decryptCaesarShift(encoded[18], encoded[19]);
        encoded[18] = null;
        encoded[19] = null;
        strings[3] = decryptXOR(encoded[20], encoded[21]);
        encoded[20] = null;
        encoded[21] = null;
        strings[2] = decryptCaesarShift(encoded[22], encoded[23]);
        encoded[22] = null;
        encoded[23] = null;
        strings[1] = decryptCaesarShift(encoded[24], encoded[25]);
        encoded[24] = null;
        encoded[25] = null;
        strings[0] = decryptCaesarShift(encoded[26], encoded[27]);
        encoded[26] = null;
        encoded[27] = null;
    }

    /**
     * The key repeats over the input. An empty key makes i % 0 throw ArithmeticException when the
     * input is non-empty.
     */
    private static String decryptXOR(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
            ++i;
        }
        return sb.toString();
    }

    private static String decryptCharSubstitution(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }

    // Subtracts the key's character sum plus twice the key length from every character.
    private static String decryptCaesarShift(final String s, final String s2) {
        long n = 0L;
        for (final char c : s2.toCharArray()) {
            n += c;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s.toCharArray();
        int i = 0;
        while (i < charArray.length) {
            sb.append((char)(int)(charArray[i] - n - s2.length()));
            ++i;
        }
        return sb.toString();
    }

    private static String decryptXORSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int n = 0;
        while (n < charArray.length) {
            array[n] = (char)(charArray[n] ^ charArray2[n % charArray2.length]);
            ++n;
        }
        return new String(array);
    }

    /**
     * This reverses the whole array in place of the old one, so a second call would undo the
     * mapping execute relies on.
     */
    public static void reverseStrings() {
        final String[] array = new String[strings.length];
        int index = 0;
        int n = strings.length - 1;
        while (n >= 0) {
            array[index] = strings[n];
            ++index;
            --n;
        }
        strings = array;
    }

    // Compares the MD5 of CheckedClass's bytecode with the expected value.
    private static void checkClassHash() {
        try {
            try {
                final InputStream resourceAsStream = CheckedClass.class.getResourceAsStream("/" + CheckedClass.class.getName().replace('.', '/') + ".class");
                final byte[] array = new byte[1024];
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                // The loop stops only at end of stream (-1). A zero-length read adds nothing to
                // the digest.
                do {
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                // A mismatch throws a Throwable, which the inner catch (Exception only) skips, so
                // it reaches sneakyThrow and fails class initialisation. Any Exception, such as a
                // missing resource, is only printed.
                if (!DatatypeConverter.printHexBinary(instance.digest()).equals("13CA26BB668F3C3F5FC14CACCF6D3DC8")) {
                    throw new Throwable("uY");
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The return type lets
        // callers write "throw sneakyThrow(x)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
