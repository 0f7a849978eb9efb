package renviVik;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * Two subcommands, chosen by comparing args[1] case-insensitively with strings[0] and strings[8].
 * Each takes an integer in args[2].
 */
class SoundCommand extends Command {
    private static String[] strings;
    private static String[] encodedParts;

    private final ValueStore valueStore;

    SoundCommand(final ValueStore valueStore, final String name, final String[] aliases) {
        super(name, aliases);
        this.valueStore = valueStore;
    }

    @Override
    public void execute(final String[] args) {
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase(SoundCommand.strings[0])) {
                if (args.length > 2) {
                    try {
                        final int value = Integer.parseInt(args[2]);
                        // Only 1 to 20 inclusive is stored. For example, 21 shows strings[6] and 0
                        // shows strings[1], and neither changes the store.
                        if (value <= 20) {
                            if (value < 1) {
                                this.displayMessage(SoundCommand.strings[1]);
                            }
                            else if ((Integer) ValueStore.getMinValue(valueStore).get() > value) {
                                this.displayMessage(SoundCommand.strings[2]);
                            }
                            else {
                                ValueStore.getMinValue(valueStore).set(value);
                                // updateRange runs after set, so the range is rebuilt from the
                                // value just stored.
                                ValueStore.updateRange(valueStore, (Integer) ValueStore.getMinValue(valueStore).get(), (Integer) ValueStore.getMaxValue(valueStore).get());
                                this.displayMessage(SoundCommand.strings[3] + value + SoundCommand.strings[4]);
                                // The sound plays only when a value was stored.
                                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(SoundCommand.strings[5]), 1.0f));
                            }
                        }
                        else {
                            this.displayMessage(SoundCommand.strings[6]);
                        }
                    }
                    catch (NumberFormatException ex) {
                        this.printSyntaxError();
                    }
                    // Returning here keeps a handled subcommand from also printing the general
                    // syntax below.
                    return;
                }
                this.printSyntax(SoundCommand.strings[7]);
                return;
            }
            if (args[1].equalsIgnoreCase(SoundCommand.strings[8])) {
                if (args.length > 2) {
                    try {
                        final int value = Integer.parseInt(args[2]);
                        if (value <= 20) {
                            if (value < 1) {
                                this.displayMessage(SoundCommand.strings[9]);
                            }
                            else if ((Integer) ValueStore.getMaxValue(valueStore).get() < value) {
                                this.displayMessage(SoundCommand.strings[10]);
                            }
                            else {
                                ValueStore.getMinValue(valueStore).set(value);
                                ValueStore.updateRange(valueStore, (Integer) ValueStore.getMinValue(valueStore).get(), (Integer) ValueStore.getMaxValue(valueStore).get());
                                this.displayMessage(SoundCommand.strings[11] + value + SoundCommand.strings[12]);
                                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(SoundCommand.strings[13]), 1.0f));
                            }
                        }
                        else {
                            this.displayMessage(SoundCommand.strings[14]);
                        }
                    }
                    catch (NumberFormatException ex) {
                        this.printSyntaxError();
                    }
                    return;
                }
                this.printSyntax(SoundCommand.strings[15]);
                return;
            }
        }
        // Reached when args has fewer than two entries or args[1] matches neither subcommand.
        this.printSyntax(SoundCommand.strings[16]);
    }

    static {
        // the encoded string parts are carried in the class's source file name
        encodedParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        // The order is fixed: the array must exist before initEncodedParts fills it, and
        // reverseStrings must run after it. Index k used in execute holds the value written to 16
        // - k during init. For example, strings[0] in execute comes from parts 0 and 1.
        strings = new String[17];
        initEncodedParts();
        reverseStrings();
    }

    private static void initEncodedParts() {
        String part;
        String key;

        part = SoundCommand.encodedParts[0];
        // Each slot is read once and then cleared. After init every used part is null, so this
        // method cannot run twice.
        SoundCommand.encodedParts[0] = null;
        key = SoundCommand.encodedParts[1];
        SoundCommand.encodedParts[1] = null;
        SoundCommand.strings[16] = xorWithKey(part, key);

        part = SoundCommand.encodedParts[2];
        SoundCommand.encodedParts[2] = null;
        key = SoundCommand.encodedParts[3];
        SoundCommand.encodedParts[3] = null;
        SoundCommand.strings[15] = sumShiftDecode(part, key);

        part = SoundCommand.encodedParts[4];
        SoundCommand.encodedParts[4] = null;
        key = SoundCommand.encodedParts[5];
        SoundCommand.encodedParts[5] = null;
        SoundCommand.strings[14] = xorWithKeyChars(part, key);

        part = SoundCommand.encodedParts[6];
        SoundCommand.encodedParts[6] = null;
        key = SoundCommand.encodedParts[7];
        SoundCommand.encodedParts[7] = null;
        SoundCommand.strings[13] = xorWithKey(part, key);

        part = SoundCommand.encodedParts[8];
        SoundCommand.encodedParts[8] = null;
        key = SoundCommand.encodedParts[9];
        SoundCommand.encodedParts[9] = null;
        SoundCommand.strings[12] = xorWithKeyChars(part, key);

        part = SoundCommand.encodedParts[10];
        SoundCommand.encodedParts[10] = null;
        key = SoundCommand.encodedParts[11];
        SoundCommand.encodedParts[11] = null;
        SoundCommand.strings[11] = xorWithKey(part, key);

        part = SoundCommand.encodedParts[12];
        SoundCommand.encodedParts[12] = null;
        key = SoundCommand.encodedParts[13];
        SoundCommand.encodedParts[13] = null;
        SoundCommand.strings[10] = xorCharSequences(part, key);

        part = SoundCommand.encodedParts[14];
        SoundCommand.encodedParts[14] = null;
        key = SoundCommand.encodedParts[15];
        SoundCommand.encodedParts[15] = null;
        SoundCommand.strings[9] = xorWithKey(part, key);

        part = SoundCommand.encodedParts[16];
        SoundCommand.encodedParts[16] = null;
        key = SoundCommand.encodedParts[17];
        SoundCommand.encodedParts[17] = null;
        SoundCommand.strings[8] = sumShiftDecode(part, key);

        part = SoundCommand.encodedParts[18];
        SoundCommand.encodedParts[18] = null;
        key = SoundCommand.encodedParts[19];
        SoundCommand.encodedParts[19] = null;
        SoundCommand.strings[7] = xorWithKeyChars(part, key);

        part = SoundCommand.encodedParts[20];
        SoundCommand.encodedParts[20] = null;
        key = SoundCommand.encodedParts[21];
        SoundCommand.encodedParts[21] = null;
        SoundCommand.strings[6] = xorWithKey(part, key);

        part = SoundCommand.encodedParts[22];
        SoundCommand.encodedParts[22] = null;
        key = SoundCommand.encodedParts[23];
        SoundCommand.encodedParts[23] = null;
        SoundCommand.strings[5] = xorWithKey(part, key);

        part = SoundCommand.encodedParts[24];
        SoundCommand.encodedParts[24] = null;
        key = SoundCommand.encodedParts[25];
        SoundCommand.encodedParts[25] = null;
        SoundCommand.strings[4] = xorWithKey(part, key);

        part = SoundCommand.encodedParts[26];
        SoundCommand.encodedParts[26] = null;
        key = SoundCommand.encodedParts[27];
        SoundCommand.encodedParts[27] = null;
        SoundCommand.strings[3] = sumShiftDecode(part, key);

        part = SoundCommand.encodedParts[28];
        SoundCommand.encodedParts[28] = null;
        key = SoundCommand.encodedParts[29];
        SoundCommand.encodedParts[29] = null;
        SoundCommand.strings[2] = sumShiftDecode(part, key);

        part = SoundCommand.encodedParts[30];
        SoundCommand.encodedParts[30] = null;
        key = SoundCommand.encodedParts[31];
        SoundCommand.encodedParts[31] = null;
        SoundCommand.strings[1] = xorCharSequences(part, key);

        part = SoundCommand.encodedParts[32];
        SoundCommand.encodedParts[32] = null;
        key = SoundCommand.encodedParts[33];
        SoundCommand.encodedParts[33] = null;
        SoundCommand.strings[0] = xorWithKeyChars(part, key);
    }

    /**
     * The key repeats cyclically: with a 3-char key, input index 4 uses key char 1. An empty key
     * with non-empty input throws ArithmeticException from % 0.
     */
    private static String xorWithKey(final String input, final String key) {
        final char[] keyChars = key.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); ++i) {
            sb.append((char)(input.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return sb.toString();
    }
    
    private static String xorWithKeyChars(final String input, final String key) {
        final char[] inputChars = input.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] result = new char[inputChars.length];
        for (int i = 0; i < inputChars.length; ++i) {
            result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }
    
    /**
     * The total subtracted per char is the sum of the key chars plus twice the key length. For
     * example, key "ab" gives 97 + 98 + 2 = 197, then 2 more, so 199. The char cast wraps the
     * result modulo 65536. An empty key leaves the input unchanged.
     */
    private static String sumShiftDecode(final String input, final String key) {
        long shift = 0L;
        for (final char c : key.toCharArray()) {
            shift += c;
        }
        shift += key.length();
        final StringBuilder sb = new StringBuilder();
        for (final char c : input.toCharArray()) {
            sb.append((char)(c - shift - key.length()));
        }
        return sb.toString();
    }
    
    /**
     * This has the same cyclic key rule and the same empty-key failure as xorWithKey.
     */
    private static String xorCharSequences(final CharSequence input, final CharSequence key) {
        final char[] inputChars = input.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] result = new char[inputChars.length];
        for (int i = 0; i < inputChars.length; ++i) {
            result[i] = (char)(inputChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }
    
    /**
     * Each call flips the order, so a second call would undo the index mapping that execute relies
     * on.
     */
    public static void reverseStrings() {
        final String[] array = new String[strings.length];
        int i = 0;
        for (int j = strings.length - 1; j >= 0; --j) {
            array[i++] = strings[j];
        }
        strings = array;
    }
}
