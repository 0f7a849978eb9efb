package renviVik;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * Two subcommands, chosen by comparing args[1] case-insensitively with strings[0] and strings[8].
 * Each takes an integer in args[2].
 */
class ValueStoreCommand extends Command {
    private static String[] strings;
    private static String[] encodedParts;

    private final ValueStore valueStore;

    ValueStoreCommand(final ValueStore valueStore, final String name, final String[] aliases) {
        super(name, aliases);
        this.valueStore = valueStore;
    }

    @Override
    public void execute(final String[] args) {
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase(ValueStoreCommand.strings[0])) {
                if (args.length > 2) {
                    try {
                        final int value = Integer.parseInt(args[2]);
                        // Only 1 to 20 inclusive is stored. For example, 21 shows strings[6] and 0
                        // shows strings[1], and neither changes the store.
                        if (value <= 20) {
                            if (value < 1) {
                                this.displayMessage(ValueStoreCommand.strings[1]);
                            }
                            else if ((Integer) ValueStore.getMinCps(valueStore).get() > value) {
                                this.displayMessage(ValueStoreCommand.strings[2]);
                            }
                            else {
                                ValueStore.getMaxCps(valueStore).set(value);
                                // computeDelay runs after set, so the range is rebuilt from the
                                // value just stored.
                                ValueStore.computeDelay(valueStore, (Integer) ValueStore.getMinCps(valueStore).get(), (Integer) ValueStore.getMaxCps(valueStore).get());
                                this.displayMessage(ValueStoreCommand.strings[3] + value + ValueStoreCommand.strings[4]);
                                // The sound plays only when a value was stored.
                                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(ValueStoreCommand.strings[5]), 1.0f));
                            }
                        }
                        else {
                            this.displayMessage(ValueStoreCommand.strings[6]);
                        }
                    }
                    catch (NumberFormatException ex) {
                        this.printSyntaxError();
                    }
                    // Returning here keeps a handled subcommand from also printing the general
                    // syntax below.
                    return;
                }
                this.printSyntax(ValueStoreCommand.strings[7]);
                return;
            }
            if (args[1].equalsIgnoreCase(ValueStoreCommand.strings[8])) {
                if (args.length > 2) {
                    try {
                        final int value = Integer.parseInt(args[2]);
                        if (value <= 20) {
                            if (value < 1) {
                                this.displayMessage(ValueStoreCommand.strings[9]);
                            }
                            else if ((Integer) ValueStore.getMaxCps(valueStore).get() < value) {
                                this.displayMessage(ValueStoreCommand.strings[10]);
                            }
                            else {
                                ValueStore.getMinCps(valueStore).set(value);
                                ValueStore.computeDelay(valueStore, (Integer) ValueStore.getMinCps(valueStore).get(), (Integer) ValueStore.getMaxCps(valueStore).get());
                                this.displayMessage(ValueStoreCommand.strings[11] + value + ValueStoreCommand.strings[12]);
                                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(ValueStoreCommand.strings[13]), 1.0f));
                            }
                        }
                        else {
                            this.displayMessage(ValueStoreCommand.strings[14]);
                        }
                    }
                    catch (NumberFormatException ex) {
                        this.printSyntaxError();
                    }
                    return;
                }
                this.printSyntax(ValueStoreCommand.strings[15]);
                return;
            }
        }
        // Reached when args has fewer than two entries or args[1] matches neither subcommand.
        this.printSyntax(ValueStoreCommand.strings[16]);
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

        part = ValueStoreCommand.encodedParts[0];
        // Each slot is read once and then cleared. After init every used part is null, so this
        // method cannot run twice.
        ValueStoreCommand.encodedParts[0] = null;
        key = ValueStoreCommand.encodedParts[1];
        ValueStoreCommand.encodedParts[1] = null;
        ValueStoreCommand.strings[16] = xorWithKey(part, key);

        part = ValueStoreCommand.encodedParts[2];
        ValueStoreCommand.encodedParts[2] = null;
        key = ValueStoreCommand.encodedParts[3];
        ValueStoreCommand.encodedParts[3] = null;
        ValueStoreCommand.strings[15] = sumShiftDecode(part, key);

        part = ValueStoreCommand.encodedParts[4];
        ValueStoreCommand.encodedParts[4] = null;
        key = ValueStoreCommand.encodedParts[5];
        ValueStoreCommand.encodedParts[5] = null;
        ValueStoreCommand.strings[14] = xorWithKeyChars(part, key);

        part = ValueStoreCommand.encodedParts[6];
        ValueStoreCommand.encodedParts[6] = null;
        key = ValueStoreCommand.encodedParts[7];
        ValueStoreCommand.encodedParts[7] = null;
        ValueStoreCommand.strings[13] = xorWithKey(part, key);

        part = ValueStoreCommand.encodedParts[8];
        ValueStoreCommand.encodedParts[8] = null;
        key = ValueStoreCommand.encodedParts[9];
        ValueStoreCommand.encodedParts[9] = null;
        ValueStoreCommand.strings[12] = xorWithKeyChars(part, key);

        part = ValueStoreCommand.encodedParts[10];
        ValueStoreCommand.encodedParts[10] = null;
        key = ValueStoreCommand.encodedParts[11];
        ValueStoreCommand.encodedParts[11] = null;
        ValueStoreCommand.strings[11] = xorWithKey(part, key);

        part = ValueStoreCommand.encodedParts[12];
        ValueStoreCommand.encodedParts[12] = null;
        key = ValueStoreCommand.encodedParts[13];
        ValueStoreCommand.encodedParts[13] = null;
        ValueStoreCommand.strings[10] = xorCharSequences(part, key);

        part = ValueStoreCommand.encodedParts[14];
        ValueStoreCommand.encodedParts[14] = null;
        key = ValueStoreCommand.encodedParts[15];
        ValueStoreCommand.encodedParts[15] = null;
        ValueStoreCommand.strings[9] = xorWithKey(part, key);

        part = ValueStoreCommand.encodedParts[16];
        ValueStoreCommand.encodedParts[16] = null;
        key = ValueStoreCommand.encodedParts[17];
        ValueStoreCommand.encodedParts[17] = null;
        ValueStoreCommand.strings[8] = sumShiftDecode(part, key);

        part = ValueStoreCommand.encodedParts[18];
        ValueStoreCommand.encodedParts[18] = null;
        key = ValueStoreCommand.encodedParts[19];
        ValueStoreCommand.encodedParts[19] = null;
        ValueStoreCommand.strings[7] = xorWithKeyChars(part, key);

        part = ValueStoreCommand.encodedParts[20];
        ValueStoreCommand.encodedParts[20] = null;
        key = ValueStoreCommand.encodedParts[21];
        ValueStoreCommand.encodedParts[21] = null;
        ValueStoreCommand.strings[6] = xorWithKey(part, key);

        part = ValueStoreCommand.encodedParts[22];
        ValueStoreCommand.encodedParts[22] = null;
        key = ValueStoreCommand.encodedParts[23];
        ValueStoreCommand.encodedParts[23] = null;
        ValueStoreCommand.strings[5] = xorWithKey(part, key);

        part = ValueStoreCommand.encodedParts[24];
        ValueStoreCommand.encodedParts[24] = null;
        key = ValueStoreCommand.encodedParts[25];
        ValueStoreCommand.encodedParts[25] = null;
        ValueStoreCommand.strings[4] = xorWithKey(part, key);

        part = ValueStoreCommand.encodedParts[26];
        ValueStoreCommand.encodedParts[26] = null;
        key = ValueStoreCommand.encodedParts[27];
        ValueStoreCommand.encodedParts[27] = null;
        ValueStoreCommand.strings[3] = sumShiftDecode(part, key);

        part = ValueStoreCommand.encodedParts[28];
        ValueStoreCommand.encodedParts[28] = null;
        key = ValueStoreCommand.encodedParts[29];
        ValueStoreCommand.encodedParts[29] = null;
        ValueStoreCommand.strings[2] = sumShiftDecode(part, key);

        part = ValueStoreCommand.encodedParts[30];
        ValueStoreCommand.encodedParts[30] = null;
        key = ValueStoreCommand.encodedParts[31];
        ValueStoreCommand.encodedParts[31] = null;
        ValueStoreCommand.strings[1] = xorCharSequences(part, key);

        part = ValueStoreCommand.encodedParts[32];
        ValueStoreCommand.encodedParts[32] = null;
        key = ValueStoreCommand.encodedParts[33];
        ValueStoreCommand.encodedParts[33] = null;
        ValueStoreCommand.strings[0] = xorWithKeyChars(part, key);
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
