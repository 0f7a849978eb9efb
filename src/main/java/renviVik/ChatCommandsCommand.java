package renviVik;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class ChatCommandsCommand extends Command {
    final ChatCommands chatCommands;
    private static String[] strings;
    private static String[] fileNameParts;

    static {
        // The encoded string table is packed into this class's source file name.
        final Exception ex = new Exception();
        // Frame 0 is this static initializer, so getFileName gives this class's source file name.
        // If no file name was recorded it is null and the split throws, failing class
        // initialization.
        final StackTraceElement stackTraceElement = ex.getStackTrace()[0];
        final String fileName = stackTraceElement.getFileName();
        // The name is split on U+205F. initStrings reads 26 parts in pairs, so fewer parts throw
        // ArrayIndexOutOfBoundsException during class initialization.
        final String[] fileNameParts1 = fileName.split("\u205f");
        fileNameParts = fileNameParts1;
        final String[] strings2 = new String[13];
        strings = strings2;
        // initStrings fills slots 12 down to 0 and reverseStringTable then flips them. Both must
        // run in this order for the indices in execute to point at the intended entries.
        initStrings();
        reverseStringTable();
    }

    ChatCommandsCommand(final ChatCommands chatCommands, final String name, final String[] aliases) {
        super(name, aliases);
        this.chatCommands = chatCommands;
    }

    @Override
    public void execute(final String[] array) {
        if (array.length > 1) {
            if (array[1].equalsIgnoreCase(ChatCommandsCommand.strings[0])) {
                // contains is checked with the text as typed, but the lowercased form is what gets
                // stored.
                if (array.length > 2 && this.chatCommands.listValue.contains(array[2])) {
                    this.chatCommands.listValue.set(array[2].toLowerCase());
                    chat(ChatCommandsCommand.strings[1] + this.chatCommands.listValue.value.toUpperCase() + ChatCommandsCommand.strings[2]);
                    // The confirmation sound plays only after the new value has been stored and
                    // announced.
                    this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(ChatCommandsCommand.strings[3]), 1.0F));
                    return;
                }
                chatSyntax(ChatCommandsCommand.strings[4] + Strings.join(this.chatCommands.listValue.values, ChatCommandsCommand.strings[5]) + ChatCommandsCommand.strings[6]);
                return;
            }
            if (array[1].equalsIgnoreCase(ChatCommandsCommand.strings[7])) {
                if (array.length > 2) {
                    try {
                        // parseFloat also accepts "NaN", "Infinity" and surrounding whitespace,
                        // and no range check follows.
                        final float value = Float.parseFloat(array[2]);
                        this.chatCommands.floatValue.set(Float.valueOf(value));
                        chat(ChatCommandsCommand.strings[8] + value + ChatCommandsCommand.strings[9]);
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(ChatCommandsCommand.strings[10]), 1.0F));
                    }
                    catch (NumberFormatException ex) {
                        // The value is set only when parsing succeeded, so a bad number leaves the
                        // setting unchanged.
                        chatSyntaxError();
                    }
                    return;
                }
                chatSyntax(ChatCommandsCommand.strings[11]);
                return;
            }
        }
        // Reached with no subcommand or an unrecognised one.
        chatSyntax(ChatCommandsCommand.strings[12]);
    }

    private static void initStrings() {
        final String[] strings2 = ChatCommandsCommand.strings;
        final String s = ChatCommandsCommand.fileNameParts[0];
        // Each part is nulled right after it is read, so every pair is used once and the split
        // array keeps no raw text.
        ChatCommandsCommand.fileNameParts[0] = null;
        final String s2 = ChatCommandsCommand.fileNameParts[1];
        ChatCommandsCommand.fileNameParts[1] = null;
        strings2[12] = shiftDecode(s, s2);
        final String[] strings3 = ChatCommandsCommand.strings;
        final String s3 = ChatCommandsCommand.fileNameParts[2];
        ChatCommandsCommand.fileNameParts[2] = null;
        final String s4 = ChatCommandsCommand.fileNameParts[3];
        ChatCommandsCommand.fileNameParts[3] = null;
        strings3[11] = xorDecode(s3, s4);
        final String[] strings4 = ChatCommandsCommand.strings;
        final String s5 = ChatCommandsCommand.fileNameParts[4];
        ChatCommandsCommand.fileNameParts[4] = null;
        final String s6 = ChatCommandsCommand.fileNameParts[5];
        ChatCommandsCommand.fileNameParts[5] = null;
        strings4[10] = xorCharSequences(s5, s6);
        final String[] strings5 = ChatCommandsCommand.strings;
        final String s7 = ChatCommandsCommand.fileNameParts[6];
        ChatCommandsCommand.fileNameParts[6] = null;
        final String s8 = ChatCommandsCommand.fileNameParts[7];
        ChatCommandsCommand.fileNameParts[7] = null;
        strings5[9] = shiftDecode(s7, s8);
        final String[] strings6 = ChatCommandsCommand.strings;
        final String s9 = ChatCommandsCommand.fileNameParts[8];
        ChatCommandsCommand.fileNameParts[8] = null;
        final String s10 = ChatCommandsCommand.fileNameParts[9];
        ChatCommandsCommand.fileNameParts[9] = null;
        strings6[8] = xorCipher(s9, s10);
        final String[] strings7 = ChatCommandsCommand.strings;
        final String s11 = ChatCommandsCommand.fileNameParts[10];
        ChatCommandsCommand.fileNameParts[10] = null;
        final String s12 = ChatCommandsCommand.fileNameParts[11];
        ChatCommandsCommand.fileNameParts[11] = null;
        strings7[7] = shiftDecode(s11, s12);
        final String[] strings8 = ChatCommandsCommand.strings;
        final String s13 = ChatCommandsCommand.fileNameParts[12];
        ChatCommandsCommand.fileNameParts[12] = null;
        final String s14 = ChatCommandsCommand.fileNameParts[13];
        ChatCommandsCommand.fileNameParts[13] = null;
        strings8[6] = shiftDecode(s13, s14);
        final String[] strings9 = ChatCommandsCommand.strings;
        final String s15 = ChatCommandsCommand.fileNameParts[14];
        ChatCommandsCommand.fileNameParts[14] = null;
        final String s16 = ChatCommandsCommand.fileNameParts[15];
        ChatCommandsCommand.fileNameParts[15] = null;
        strings9[5] = xorCharSequences(s15, s16);
        final String[] strings10 = ChatCommandsCommand.strings;
        final String s17 = ChatCommandsCommand.fileNameParts[16];
        ChatCommandsCommand.fileNameParts[16] = null;
        final String s18 = ChatCommandsCommand.fileNameParts[17];
        ChatCommandsCommand.fileNameParts[17] = null;
        strings10[4] = xorCipher(s17, s18);
        final String[] strings11 = ChatCommandsCommand.strings;
        final String s19 = ChatCommandsCommand.fileNameParts[18];
        ChatCommandsCommand.fileNameParts[18] = null;
        final String s20 = ChatCommandsCommand.fileNameParts[19];
        ChatCommandsCommand.fileNameParts[19] = null;
        strings11[3] = xorDecode(s19, s20);
        final String[] strings12 = ChatCommandsCommand.strings;
        final String s21 = ChatCommandsCommand.fileNameParts[20];
        ChatCommandsCommand.fileNameParts[20] = null;
        final String s22 = ChatCommandsCommand.fileNameParts[21];
        ChatCommandsCommand.fileNameParts[21] = null;
        strings12[2] = xorDecode(s21, s22);
        final String[] strings13 = ChatCommandsCommand.strings;
        final String s23 = ChatCommandsCommand.fileNameParts[22];
        ChatCommandsCommand.fileNameParts[22] = null;
        final String s24 = ChatCommandsCommand.fileNameParts[23];
        ChatCommandsCommand.fileNameParts[23] = null;
        strings13[1] = xorCharSequences(s23, s24);
        final String[] strings14 = ChatCommandsCommand.strings;
        final String s25 = ChatCommandsCommand.fileNameParts[24];
        ChatCommandsCommand.fileNameParts[24] = null;
        final String s26 = ChatCommandsCommand.fileNameParts[25];
        ChatCommandsCommand.fileNameParts[25] = null;
        strings14[0] = shiftDecode(s25, s26);
    }

    /**
     * Each char of s is XORed with the key s2, repeated cyclically, so the output has the length
     * of s. With a 3-char key, index 4 uses key char 1. An empty key throws ArithmeticException
     * (modulo by zero).
     */
    private static String xorDecode(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            sb.append((char) (s.charAt(i) ^ charArray[i % charArray.length]));
            ++i;
        }
        return sb.toString();
    }

    /**
     * This is the same cyclic XOR as xorDecode, with s as data and s2 as key.
     */
    private static String xorCipher(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }

    /**
     * Every char of s is lowered by the sum of the key's chars plus twice the key length, and the
     * char cast wraps the result modulo 65536. For key "ab": 97 + 98 + 2 + 2 = 199 is subtracted
     * from each char. An empty key leaves s unchanged.
     */
    private static String shiftDecode(final String s, final String s2) {
        long n = 0L;
        final char[] charArray = s2.toCharArray();
        for (int length2 = charArray.length, i = 0; i < length2; ++i) {
            n += charArray[i];
        }
        n += (long) s2.length();
        final StringBuilder sb = new StringBuilder();
        for (final char c : s.toCharArray()) {
            sb.append((char) (c - n - s2.length()));
        }
        return sb.toString();
    }

    /**
     * This is the same cyclic XOR as xorCipher, applied to CharSequences after converting them to
     * String.
     */
    private static String xorCharSequences(final CharSequence s, final CharSequence s2) {
        final String string = s.toString();
        final char[] charArray = string.toCharArray();
        final String string2 = s2.toString();
        final char[] charArray2 = string2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }

    /**
     * Builds a new array in which index i moves to length - 1 - i. With 13 entries, slot 12
     * becomes slot 0.
     */
    public static void reverseStringTable() {
        final String[] array = new String[ChatCommandsCommand.strings.length];
        int j = 0;
        for (int i = ChatCommandsCommand.strings.length - 1; i >= 0; --i) {
            array[j] = ChatCommandsCommand.strings[i];
            ++j;
        }
        ChatCommandsCommand.strings = array;
    }
}
