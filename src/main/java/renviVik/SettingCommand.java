/*
 * Handles a chat command that changes one of three TowerModule settings: depending on the second
 * argument it sets the mode, or flips the auto-switch or swing boolean, then reports the new value
 * in chat and plays a sound. All keywords, messages and sound names come from a static table of 20
 * strings. The static initializer decodes that table once, from pairs of segments of the class's
 * own source file name, before any command can run. execute only reads the table, so initStrings
 * must finish before reverseStrings, and both must run before first use.
 */
package renviVik;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class SettingCommand extends Command {
    /**
     * Decoded table; after reverseStrings, entry i holds the text decoded from encoded[2i] and
     * encoded[2i+1].
     */
    private static String[] strings;
    /**
     * Raw segments taken from the file name; initStrings nulls each pair right after decoding it.
     */
    private static String[] encoded;

    static {
        // The encoded string table is carried in the source file name
        " ".length();
        Exception exception = new Exception();
        "   ".length();
        // Frame 0 of a freshly built exception is this initializer itself, so getFileName yields
        // the file name recorded for this class.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        "  ".length();
        String fileName = stackTraceElement.getFileName();
        "  ".length();
        // Splitting on U+205F must produce at least 40 segments, because initStrings reads indices
        // 0 to 39; fewer would throw ArrayIndexOutOfBoundsException during class initialization.
        final String[] split = fileName.split("\u205f");
        "  ".length();
        encoded = split;
        // 0x1F ^ 0xB is 20, one slot for each decoded pair.
        final String[] strings = new String[0x1F ^ 0xB];
        "   ".length();
        SettingCommand.strings = strings;
        "  ".length();
        // initStrings fills slots from 19 down to 0, so reverseStrings must follow it to put pair
        // k at index k; swapping or dropping either call would point every lookup in execute at
        // the wrong text.
        initStrings();
        "  ".length();
        reverseStrings();
    }

    /**
     * Target whose settings are read and changed through TowerModule's static getters.
     */
    final TowerModule tower;

    SettingCommand(final TowerModule tower, final String s, final String[] array) {
        super(s, array);
        "   ".length();
        this.tower = tower;
    }

    @Override
    public void execute(final String[] array) {
        // Only elements from index 1 on are read; 0x85 ^ 0x84 is 1, so at least two elements are
        // needed, otherwise the generic syntax message at the end is sent.
        if (array.length > (0x85 ^ 0x84)) {
            // Keyword matching is case-insensitive against strings[0].
            if (array[0x3A ^ 0x3B].equalsIgnoreCase(SettingCommand.strings[0])) {
                if (array.length > (0x27 ^ 0x25)) {
                    "   ".length();
                    // The mode name is checked as typed but stored lower-cased, and the
                    // confirmation shows currentMode upper-cased.
                    if (TowerModule.getModeSetting(this.tower).hasMode(array[0x7A ^ 0x78])) {
                        " ".length();
                        TowerModule.getModeSetting(this.tower).setMode(array[0x36 ^ 0x34].toLowerCase());
                        "  ".length();
                        this.chat(new StringBuilder().append(SettingCommand.strings[0xB5 ^ 0xB4]).append(TowerModule.getModeSetting(this.tower).currentMode.toUpperCase()).append(SettingCommand.strings[0x72 ^ 0x70]).toString());
                        "  ".length();
                        // Builds a PositionedSoundRecord from the decoded resource name in
                        // strings[3] with 1.0f and hands it to the object returned by
                        // func_147118_V.
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(SettingCommand.strings[0x63 ^ 0x60]), 1.0f));
                        return;
                    }
                }
                " ".length();
                // Reached when the mode keyword matched but the name is missing or unknown; lists
                // all modes joined by strings[5], between strings[4] and strings[6], and returns
                // so the generic syntax message is not sent as well.
                this.chatSyntax(new StringBuilder().append(SettingCommand.strings[0x94 ^ 0x90]).append(Strings.join(TowerModule.getModeSetting(this.tower).modes, SettingCommand.strings[0x19 ^ 0x1C])).append(SettingCommand.strings[0x4F ^ 0x49]).toString());
                return;
            }
            if (array[0xBF ^ 0xBE].equalsIgnoreCase(SettingCommand.strings[0xA4 ^ 0xA3])) {
                " ".length();
                // Reads, negates and stores the boolean; the cast unboxes getValue, so a null
                // value would throw NullPointerException.
                TowerModule.getAutoSwitchSetting(this.tower).setValue(!(boolean) TowerModule.getAutoSwitchSetting(this.tower).getValue());
                " ".length();
                // Reads the setting again after the flip, so strings[9] is shown when it is now
                // true and strings[10] when it is false.
                this.chat(new StringBuilder().append(SettingCommand.strings[0xAC ^ 0xA4]).append(((boolean)TowerModule.getAutoSwitchSetting(this.tower).getValue()) ? SettingCommand.strings[0x74 ^ 0x7D] : SettingCommand.strings[0x2E ^ 0x24]).append(SettingCommand.strings[0xC8 ^ 0xC3]).toString());
                " ".length();
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(SettingCommand.strings[0x4E ^ 0x42]), 1.0f));
                return;
            }
            if (array[0xB7 ^ 0xB6].equalsIgnoreCase(SettingCommand.strings[0xA3 ^ 0xAE])) {
                " ".length();
                // Same toggle-and-report steps as auto-switch, using indices 14 to 18 for the
                // message parts and the sound.
                TowerModule.getSwingSetting(this.tower).setValue(!(boolean) TowerModule.getSwingSetting(this.tower).getValue());
                "  ".length();
                this.chat(new StringBuilder().append(SettingCommand.strings[0x56 ^ 0x58]).append(((boolean)TowerModule.getSwingSetting(this.tower).getValue()) ? SettingCommand.strings[0xB4 ^ 0xBB] : SettingCommand.strings[0x52 ^ 0x42]).append(SettingCommand.strings[0xB5 ^ 0xA4]).toString());
                " ".length();
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(SettingCommand.strings[0x26 ^ 0x34]), 1.0f));
                return;
            }
        }
        " ".length();
        // 0x24 ^ 0x37 is 19: the generic syntax text for a missing argument or an unmatched
        // keyword.
        this.chatSyntax(SettingCommand.strings[0x24 ^ 0x37]);
    }

    /**
     * Each step decodes one pair of adjacent segments with one of four decoders and writes the
     * result to slot 19 minus the pair number; for example, segments 0 and 1 go to slot 19 and
     * segments 38 and 39 to slot 0. Nulling both segments afterwards drops them from the encoded
     * table.
     */
    private static void initStrings() {
        " ".length();
        SettingCommand.strings[0x33 ^ 0x20] = xorDecryptSequence(SettingCommand.encoded[0x20 ^ 0x20], SettingCommand.encoded[0x21 ^ 0x20]);
        SettingCommand.encoded[0x20 ^ 0x20] = null;
        SettingCommand.encoded[0x21 ^ 0x20] = null;
        "  ".length();
        SettingCommand.strings[0x32 ^ 0x20] = subtractDecrypt(SettingCommand.encoded[0x22 ^ 0x20], SettingCommand.encoded[0x23 ^ 0x20]);
        SettingCommand.encoded[0x22 ^ 0x20] = null;
        SettingCommand.encoded[0x23 ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x31 ^ 0x20] = xorDecryptSequence(SettingCommand.encoded[0x24 ^ 0x20], SettingCommand.encoded[0x25 ^ 0x20]);
        SettingCommand.encoded[0x24 ^ 0x20] = null;
        SettingCommand.encoded[0x25 ^ 0x20] = null;
        " ".length();
        SettingCommand.strings[0x30 ^ 0x20] = xorDecryptSequence(SettingCommand.encoded[0x26 ^ 0x20], SettingCommand.encoded[0x27 ^ 0x20]);
        SettingCommand.encoded[0x26 ^ 0x20] = null;
        SettingCommand.encoded[0x27 ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x2F ^ 0x20] = xorDecrypt(SettingCommand.encoded[0x28 ^ 0x20], SettingCommand.encoded[0x29 ^ 0x20]);
        SettingCommand.encoded[0x28 ^ 0x20] = null;
        SettingCommand.encoded[0x29 ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x2E ^ 0x20] = xorDecryptChars(SettingCommand.encoded[0x2A ^ 0x20], SettingCommand.encoded[0x2B ^ 0x20]);
        SettingCommand.encoded[0x2A ^ 0x20] = null;
        SettingCommand.encoded[0x2B ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x2D ^ 0x20] = subtractDecrypt(SettingCommand.encoded[0x2C ^ 0x20], SettingCommand.encoded[0x2D ^ 0x20]);
        SettingCommand.encoded[0x2C ^ 0x20] = null;
        SettingCommand.encoded[0x2D ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x2C ^ 0x20] = xorDecrypt(SettingCommand.encoded[0x2E ^ 0x20], SettingCommand.encoded[0x2F ^ 0x20]);
        SettingCommand.encoded[0x2E ^ 0x20] = null;
        SettingCommand.encoded[0x2F ^ 0x20] = null;
        "  ".length();
        SettingCommand.strings[0x2B ^ 0x20] = xorDecrypt(SettingCommand.encoded[0x30 ^ 0x20], SettingCommand.encoded[0x31 ^ 0x20]);
        SettingCommand.encoded[0x30 ^ 0x20] = null;
        SettingCommand.encoded[0x31 ^ 0x20] = null;
        " ".length();
        SettingCommand.strings[0x2A ^ 0x20] = xorDecrypt(SettingCommand.encoded[0x32 ^ 0x20], SettingCommand.encoded[0x33 ^ 0x20]);
        SettingCommand.encoded[0x32 ^ 0x20] = null;
        SettingCommand.encoded[0x33 ^ 0x20] = null;
        "  ".length();
        SettingCommand.strings[0x29 ^ 0x20] = subtractDecrypt(SettingCommand.encoded[0x34 ^ 0x20], SettingCommand.encoded[0x35 ^ 0x20]);
        SettingCommand.encoded[0x34 ^ 0x20] = null;
        SettingCommand.encoded[0x35 ^ 0x20] = null;
        " ".length();
        SettingCommand.strings[0x28 ^ 0x20] = xorDecryptChars(SettingCommand.encoded[0x36 ^ 0x20], SettingCommand.encoded[0x37 ^ 0x20]);
        SettingCommand.encoded[0x36 ^ 0x20] = null;
        SettingCommand.encoded[0x37 ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x27 ^ 0x20] = subtractDecrypt(SettingCommand.encoded[0x38 ^ 0x20], SettingCommand.encoded[0x39 ^ 0x20]);
        SettingCommand.encoded[0x38 ^ 0x20] = null;
        SettingCommand.encoded[0x39 ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x26 ^ 0x20] = xorDecryptSequence(SettingCommand.encoded[0x3A ^ 0x20], SettingCommand.encoded[0x3B ^ 0x20]);
        SettingCommand.encoded[0x3A ^ 0x20] = null;
        SettingCommand.encoded[0x3B ^ 0x20] = null;
        "  ".length();
        SettingCommand.strings[0x25 ^ 0x20] = xorDecryptSequence(SettingCommand.encoded[0x3C ^ 0x20], SettingCommand.encoded[0x3D ^ 0x20]);
        SettingCommand.encoded[0x3C ^ 0x20] = null;
        SettingCommand.encoded[0x3D ^ 0x20] = null;
        " ".length();
        SettingCommand.strings[0x24 ^ 0x20] = xorDecrypt(SettingCommand.encoded[0x3E ^ 0x20], SettingCommand.encoded[0x3F ^ 0x20]);
        SettingCommand.encoded[0x3E ^ 0x20] = null;
        SettingCommand.encoded[0x3F ^ 0x20] = null;
        " ".length();
        SettingCommand.strings[0x23 ^ 0x20] = xorDecryptChars(SettingCommand.encoded[0x00 ^ 0x20], SettingCommand.encoded[0x01 ^ 0x20]);
        SettingCommand.encoded[0x00 ^ 0x20] = null;
        SettingCommand.encoded[0x01 ^ 0x20] = null;
        " ".length();
        SettingCommand.strings[0x22 ^ 0x20] = xorDecryptChars(SettingCommand.encoded[0x02 ^ 0x20], SettingCommand.encoded[0x03 ^ 0x20]);
        SettingCommand.encoded[0x02 ^ 0x20] = null;
        SettingCommand.encoded[0x03 ^ 0x20] = null;
        " ".length();
        SettingCommand.strings[0x21 ^ 0x20] = xorDecrypt(SettingCommand.encoded[0x04 ^ 0x20], SettingCommand.encoded[0x05 ^ 0x20]);
        SettingCommand.encoded[0x04 ^ 0x20] = null;
        SettingCommand.encoded[0x05 ^ 0x20] = null;
        "   ".length();
        SettingCommand.strings[0x20 ^ 0x20] = xorDecrypt(SettingCommand.encoded[0x06 ^ 0x20], SettingCommand.encoded[0x07 ^ 0x20]);
        SettingCommand.encoded[0x06 ^ 0x20] = null;
        SettingCommand.encoded[0x07 ^ 0x20] = null;
    }

    /**
     * XORs each character of s with the key character at the same position modulo the key length;
     * for example, 'A' (0x41) with key 'B' (0x42) gives 0x03. The result has the same length as s,
     * and an empty key makes b % 0 throw ArithmeticException.
     */
    private static String xorDecrypt(final String s, final String s2) {
        " ".length();
        final char[] charArray = s2.toCharArray();
        " ".length();
        final StringBuilder sb = new StringBuilder();
        int b = 0;
        "  ".length();
        while (b < s.length()) {
            sb.append((char) (s.charAt(b) ^ charArray[b % charArray.length]));
            ++b;
            "  ".length();
            "   ".length();
        }
        return sb.toString();
    }

    /**
     * Same cycling XOR as xorDecrypt, built in a char array rather than a StringBuilder; applying
     * it twice with one key restores the input.
     */
    private static String xorDecryptChars(final String s, final String s2) {
        "   ".length();
        final char[] charArray = s.toCharArray();
        "   ".length();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int b = 0;
        "   ".length();
        while (b < charArray.length) {
            array[b] = (char) (charArray[b] ^ charArray2[b % charArray2.length]);
            ++b;
            " ".length();
            "  ".length();
        }
        return new String(array);
    }

    /**
     * Shifts every character down by a fixed amount derived from the key: the sum of its chars
     * plus its length, then its length once more. For key "ab", 97 + 98 + 2 = 197, and subtracting
     * 2 again gives 199, so each char c becomes (char)(c - 199).
     */
    private static String subtractDecrypt(final String s, final String s2) {
        long n = 0L;
        "   ".length();
        for (final char c : s2.toCharArray()) {
            n += c;
        }
        n += s2.length();
        "   ".length();
        final StringBuilder sb = new StringBuilder();
        "  ".length();
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, j = 0; j < length; ++j) {
            // n is a long, so the subtraction happens in long arithmetic and the narrowing cast
            // keeps only the low 16 bits, wrapping modulo 65536 when the result drops below zero.
            sb.append((char) (charArray[j] - n - s2.length()));
        }
        " ".length();
        return sb.toString();
    }

    /**
     * The same cycling XOR, accepting any CharSequence; both inputs are converted to char arrays
     * through toString first.
     */
    private static String xorDecryptSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        " ".length();
        final char[] charArray = charSequence.toString().toCharArray();
        "   ".length();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int b = 0;
        "   ".length();
        while (b < charArray.length) {
            array[b] = (char) (charArray[b] ^ charArray2[b % charArray2.length]);
            ++b;
            " ".length();
            "  ".length();
        }
        return new String(array);
    }

    /**
     * Builds a new array in reverse order; for 20 entries, slot 0 receives old slot 19. The field
     * is replaced only after the copy completes, and calling this a second time would undo the
     * ordering that execute depends on.
     */
    public static void reverseStrings() {
        " ".length();
        final String[] array = new String[SettingCommand.strings.length];
        int b = 0;
        " ".length();
        int length = SettingCommand.strings.length - 1;
        "  ".length();
        while (length >= 0) {
            array[b] = SettingCommand.strings[length];
            ++b;
            --length;
            "  ".length();
            "  ".length();
        }
        SettingCommand.strings = array;
    }
}
