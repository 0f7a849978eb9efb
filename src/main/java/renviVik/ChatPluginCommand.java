package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class ChatPluginCommand extends Command {
    final ChatPlugin chatPlugin;
    private static String[] plainStrings;
    private static String[] encodedStrings;

    static {
        // A mismatch thrown here escapes the static initializer, so the class fails to load. A
        // missing or unreadable class file is only printed, and loading goes on.
        verifyChecksum();
        // the encoded string table is carried in the source file name
        Exception e = new Exception();
        // Frame 0 is this initializer, so this is the source file name recorded for ChatPluginCommand.
        // If that name is absent, the split below fails.
        StackTraceElement element = e.getStackTrace()[0];
        String fileName = element.getFileName();
        // The split on U+205F must yield at least 16 parts, read as 8 (text, key) pairs.
        encodedStrings = fileName.split("\u205f");
        plainStrings = new String[8];
        decodeStrings();
        // After reversal, plainStrings[k] comes from encodedStrings[2k] and [2k+1]. For example,
        // pair 0/1 fills slot 0 and pair 14/15 fills slot 7.
        reverseStrings();
    }
    ChatPluginCommand(final ChatPlugin chatPlugin, final String name, final String[] array) {
        super(name, array);
        this.chatPlugin = chatPlugin;
    }

    @Override
    public void execute(final String[] array) {
        // Only array[1] (matched case-insensitively) and array[2] are read. Any shorter or
        // different input falls through to the general usage.
        if (array.length > 1 && array[1].equalsIgnoreCase(plainStrings[0])) {
            if (array.length > 2 && ChatPlugin.getSettings(this.chatPlugin).isValidValue(array[2])) {
                // The value is stored lowercased, and the confirmation shows it uppercased.
                ChatPlugin.getSettings(this.chatPlugin).setValue(array[2].toLowerCase());
                this.sendMessage(plainStrings[1] + ChatPlugin.getSettings(this.chatPlugin).currentValue.toUpperCase() + plainStrings[2]);
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(plainStrings[3]), 1.0f));
                return;
            }
            this.sendUsage(plainStrings[4] + Strings.join(ChatPlugin.getSettings(this.chatPlugin).options, plainStrings[5]) + plainStrings[6]);
            return;
        }
        this.sendUsage(plainStrings[7]);
    }

    /**
     * Each encoded slot is set to null once read, so the table keeps no copy after decoding.
     */
    private static void decodeStrings() {
        final String[] plainStrings = ChatPluginCommand.plainStrings;
        final String s = ChatPluginCommand.encodedStrings[0];
        ChatPluginCommand.encodedStrings[0] = null;
        final String s2 = ChatPluginCommand.encodedStrings[1];
        ChatPluginCommand.encodedStrings[1] = null;
        plainStrings[7] = xorChars(s, s2);
        final String[] plainStrings2 = ChatPluginCommand.plainStrings;
        final String s3 = ChatPluginCommand.encodedStrings[2];
        ChatPluginCommand.encodedStrings[2] = null;
        final String s4 = ChatPluginCommand.encodedStrings[3];
        ChatPluginCommand.encodedStrings[3] = null;
        plainStrings2[6] = decodeLengthShift(s3, s4);
        final String[] plainStrings3 = ChatPluginCommand.plainStrings;
        final String s5 = ChatPluginCommand.encodedStrings[4];
        ChatPluginCommand.encodedStrings[4] = null;
        final String s6 = ChatPluginCommand.encodedStrings[5];
        ChatPluginCommand.encodedStrings[5] = null;
        plainStrings3[5] = xorDecrypt(s5, s6);
        final String[] plainStrings4 = ChatPluginCommand.plainStrings;
        final String s7 = ChatPluginCommand.encodedStrings[6];
        ChatPluginCommand.encodedStrings[6] = null;
        final String s8 = ChatPluginCommand.encodedStrings[7];
        ChatPluginCommand.encodedStrings[7] = null;
        plainStrings4[4] = xorDecrypt(s7, s8);
        final String[] plainStrings5 = ChatPluginCommand.plainStrings;
        final String s9 = ChatPluginCommand.encodedStrings[8];
        ChatPluginCommand.encodedStrings[8] = null;
        final String s10 = ChatPluginCommand.encodedStrings[9];
        ChatPluginCommand.encodedStrings[9] = null;
        plainStrings5[3] = xorDecrypt(s9, s10);
        final String[] plainStrings6 = ChatPluginCommand.plainStrings;
        final String s11 = ChatPluginCommand.encodedStrings[10];
        ChatPluginCommand.encodedStrings[10] = null;
        final String s12 = ChatPluginCommand.encodedStrings[11];
        ChatPluginCommand.encodedStrings[11] = null;
        plainStrings6[2] = xorDecode(s11, s12);
        final String[] plainStrings7 = ChatPluginCommand.plainStrings;
        final String s13 = ChatPluginCommand.encodedStrings[12];
        ChatPluginCommand.encodedStrings[12] = null;
        final String s14 = ChatPluginCommand.encodedStrings[13];
        ChatPluginCommand.encodedStrings[13] = null;
        plainStrings7[1] = xorDecode(s13, s14);
        final String[] plainStrings8 = ChatPluginCommand.plainStrings;
        final String s15 = ChatPluginCommand.encodedStrings[14];
        ChatPluginCommand.encodedStrings[14] = null;
        final String s16 = ChatPluginCommand.encodedStrings[15];
        ChatPluginCommand.encodedStrings[15] = null;
        plainStrings8[0] = decodeLengthShift(s15, s16);
    }

    /**
     * Output length follows s, and the key repeats cyclically. With a 3-char key, index 4 uses key
     * char 1. An empty key throws ArithmeticException from the modulo. Applying the same key twice
     * restores the input.
     */
    private static String xorDecode(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int n = 0;
        while (n < s.length()) {
            sb.append((char)(s.charAt(n) ^ charArray[n % charArray.length]));
            ++n;
        }
        return sb.toString();
    }

    private static String xorDecrypt(final String s, final String s2) {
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

    /**
     * The shift is the sum of the key chars plus twice the key length. For key "ab" (97+98), n is
     * 197 and each char drops by 199, wrapping to 16 bits. An empty key leaves the text unchanged.
     */
    private static String decodeLengthShift(final String s, final String s2) {
        long n = 0L;
        final char[] charArray;
        final int length = (charArray = s2.toCharArray()).length;
        int i = 0;
        while (i < length) {
            n += charArray[i];
            ++i;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2;
        final int length2 = (charArray2 = s.toCharArray()).length;
        int j = 0;
        while (j < length2) {
            sb.append((char)(charArray2[j] - n - s2.length()));
            ++j;
        }
        return sb.toString();
    }

    private static String xorChars(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }

    public static void reverseStrings() {
        final String[] array = new String[ChatPluginCommand.plainStrings.length];
        int n = 0;
        int n2 = ChatPluginCommand.plainStrings.length - 1;
        while (n2 >= 0) {
            array[n++] = ChatPluginCommand.plainStrings[n2];
            --n2;
        }
        ChatPluginCommand.plainStrings = array;
    }
    
    // compares the MD5 of BlockOverlay's class file with a fixed value
    private static void verifyChecksum() {
        try {
            final InputStream resourceAsStream = BlockOverlay.class.getResourceAsStream("/" + BlockOverlay.class.getName().replace('.', '/') + ".class");
            final byte[] array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            int read;
            do {
                read = resourceAsStream.read(array);
                if (read > 0) {
                    instance.update(array, 0, read);
                }
            } while (read != -1);
            resourceAsStream.close();
            final String hexBinary = DatatypeConverter.printHexBinary(instance.digest());
            // printHexBinary yields uppercase hex, so the fixed value must be uppercase.
            if (!hexBinary.equals("63B9FBEBB1E9D0AE44620150BCFDD41D")) {
                throw new Throwable("tSuBnK");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        catch (Throwable t) {
            // The Throwable from the mismatch is not an Exception, so it skips the earlier catch
            // and is rethrown unchecked from here.
            throw ChatPluginCommand.<RuntimeException>sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown. The return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
