package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * Chat command bound to one Scaffold instance. Every message, subcommand name and sound path comes
 * from the strings table, which is filled once when the class loads.
 */
class Scaffold$1 extends Command
{
    /**
     * The Scaffold whose settings this command reads and changes.
     */
    final Scaffold val$scaffold;
    /**
     * After the static block has run, strings[k] holds what initStrings wrote at index 30 - k.
     */
    private static String[] strings;
    private static String[] fragments;
    
    Scaffold$1(final Scaffold val$scaffold, final String name, final String[] aliases)
    {
        super(name, aliases);
        this.val$scaffold = val$scaffold;
    }
    
    @Override
    public void onCommand(final String[] args) {
        // args[0] is not examined, so subcommands start at args[1]. Fewer than two entries, or
        // an unmatched subcommand, falls through to the message at strings[30].
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase(Scaffold$1.strings[0])) {
                // A missing or invalid mode lists the allowed modes instead of changing anything.
                if (args.length > 2 && this.val$scaffold.mode.isValid(args[2])) {
                    // The mode is stored lower-cased whatever case was typed.
                    this.val$scaffold.mode.setValue(args[2].toLowerCase());
                    this.reply(Scaffold$1.strings[1] + this.val$scaffold.mode.name.toUpperCase() + Scaffold$1.strings[2]);
                    this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(Scaffold$1.strings[3]), 1.0f));
                    return;
                }
                this.sendMessage(Scaffold$1.strings[4] + Strings.join(this.val$scaffold.mode.modes, Scaffold$1.strings[5]) + Scaffold$1.strings[6]);
                return;
            }
            if (args[1].equalsIgnoreCase(Scaffold$1.strings[7])) {
                // The new value is read back after the toggle, so the reply reports the state now
                // in effect.
                Scaffold.access$000(this.val$scaffold).setValue(!(Boolean)Scaffold.access$000(this.val$scaffold).getValue());
                this.reply(Scaffold$1.strings[8] + ((Boolean)Scaffold.access$000(this.val$scaffold).getValue() ? Scaffold$1.strings[9] : Scaffold$1.strings[10]) + Scaffold$1.strings[11]);
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(Scaffold$1.strings[12]), 1.0f));
                return;
            }
            if (args[1].equalsIgnoreCase(Scaffold$1.strings[13])) {
                Scaffold.access$200(this.val$scaffold).setValue(!(Boolean)Scaffold.access$200(this.val$scaffold).getValue());
                this.reply(Scaffold$1.strings[14] + ((Boolean)Scaffold.access$200(this.val$scaffold).getValue() ? Scaffold$1.strings[15] : Scaffold$1.strings[16]) + Scaffold$1.strings[17]);
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(Scaffold$1.strings[18]), 1.0f));
                return;
            }
            if (args[1].equalsIgnoreCase(Scaffold$1.strings[19])) {
                Scaffold.access$300(this.val$scaffold).setValue(!(Boolean)Scaffold.access$300(this.val$scaffold).getValue());
                this.reply(Scaffold$1.strings[20] + ((Boolean)Scaffold.access$300(this.val$scaffold).getValue() ? Scaffold$1.strings[21] : Scaffold$1.strings[22]) + Scaffold$1.strings[23]);
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(Scaffold$1.strings[24]), 1.0f));
                return;
            }
            if (args[1].equalsIgnoreCase(Scaffold$1.strings[25])) {
                if (args.length > 2) {
                    try {
                        // parseInt accepts negative values and nothing here bounds the result. A
                        // non-number sets nothing and shows usage.
                        final int value = Integer.parseInt(args[2]);
                        Scaffold.access$400(this.val$scaffold).setValue(value);
                        this.reply(Scaffold$1.strings[26] + value + Scaffold$1.strings[27]);
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(Scaffold$1.strings[28]), 1.0f));
                    }
                    catch (NumberFormatException ex) {
                        this.printUsage();
                    }
                    return;
                }
                this.sendMessage(Scaffold$1.strings[29]);
                return;
            }
        }
        this.sendMessage(Scaffold$1.strings[30]);
    }
    
    /**
     * Each data/key pair is nulled after it is read, so this can run only once. A second call
     * would pass null to a decoder and throw NullPointerException. Slots are filled from 30 down
     * to 0. For example, fragments[0] and fragments[1] produce slot 30, which becomes strings[0]
     * after reverseStrings.
     */
    private static void initStrings() {
        String data;
        String key;
        data = Scaffold$1.fragments[0];
        Scaffold$1.fragments[0] = null;
        key = Scaffold$1.fragments[1];
        Scaffold$1.fragments[1] = null;
        Scaffold$1.strings[30] = xorSequences(data, key);
        data = Scaffold$1.fragments[2];
        Scaffold$1.fragments[2] = null;
        key = Scaffold$1.fragments[3];
        Scaffold$1.fragments[3] = null;
        Scaffold$1.strings[29] = xorSequences(data, key);
        data = Scaffold$1.fragments[4];
        Scaffold$1.fragments[4] = null;
        key = Scaffold$1.fragments[5];
        Scaffold$1.fragments[5] = null;
        Scaffold$1.strings[28] = xorSequences(data, key);
        data = Scaffold$1.fragments[6];
        Scaffold$1.fragments[6] = null;
        key = Scaffold$1.fragments[7];
        Scaffold$1.fragments[7] = null;
        Scaffold$1.strings[27] = xorStrings(data, key);
        data = Scaffold$1.fragments[8];
        Scaffold$1.fragments[8] = null;
        key = Scaffold$1.fragments[9];
        Scaffold$1.fragments[9] = null;
        Scaffold$1.strings[26] = xorStrings(data, key);
        data = Scaffold$1.fragments[10];
        Scaffold$1.fragments[10] = null;
        key = Scaffold$1.fragments[11];
        Scaffold$1.fragments[11] = null;
        Scaffold$1.strings[25] = subtractDecode(data, key);
        data = Scaffold$1.fragments[12];
        Scaffold$1.fragments[12] = null;
        key = Scaffold$1.fragments[13];
        Scaffold$1.fragments[13] = null;
        Scaffold$1.strings[24] = subtractDecode(data, key);
        data = Scaffold$1.fragments[14];
        Scaffold$1.fragments[14] = null;
        key = Scaffold$1.fragments[15];
        Scaffold$1.fragments[15] = null;
        Scaffold$1.strings[23] = xorStrings(data, key);
        data = Scaffold$1.fragments[16];
        Scaffold$1.fragments[16] = null;
        key = Scaffold$1.fragments[17];
        Scaffold$1.fragments[17] = null;
        Scaffold$1.strings[22] = xorStrings(data, key);
        data = Scaffold$1.fragments[18];
        Scaffold$1.fragments[18] = null;
        key = Scaffold$1.fragments[19];
        Scaffold$1.fragments[19] = null;
        Scaffold$1.strings[21] = subtractDecode(data, key);
        data = Scaffold$1.fragments[20];
        Scaffold$1.fragments[20] = null;
        key = Scaffold$1.fragments[21];
        Scaffold$1.fragments[21] = null;
        Scaffold$1.strings[20] = xorSequences(data, key);
        data = Scaffold$1.fragments[22];
        Scaffold$1.fragments[22] = null;
        key = Scaffold$1.fragments[23];
        Scaffold$1.fragments[23] = null;
        Scaffold$1.strings[19] = xorStrings(data, key);
        data = Scaffold$1.fragments[24];
        Scaffold$1.fragments[24] = null;
        key = Scaffold$1.fragments[25];
        Scaffold$1.fragments[25] = null;
        Scaffold$1.strings[18] = xorStrings(data, key);
        data = Scaffold$1.fragments[26];
        Scaffold$1.fragments[26] = null;
        key = Scaffold$1.fragments[27];
        Scaffold$1.fragments[27] = null;
        Scaffold$1.strings[17] = xorStrings(data, key);
        data = Scaffold$1.fragments[28];
        Scaffold$1.fragments[28] = null;
        key = Scaffold$1.fragments[29];
        Scaffold$1.fragments[29] = null;
        Scaffold$1.strings[16] = xorBytes(data, key);
        data = Scaffold$1.fragments[30];
        Scaffold$1.fragments[30] = null;
        key = Scaffold$1.fragments[31];
        Scaffold$1.fragments[31] = null;
        Scaffold$1.strings[15] = xorBytes(data, key);
        data = Scaffold$1.fragments[32];
        Scaffold$1.fragments[32] = null;
        key = Scaffold$1.fragments[33];
        Scaffold$1.fragments[33] = null;
        Scaffold$1.strings[14] = xorBytes(data, key);
        data = Scaffold$1.fragments[34];
        Scaffold$1.fragments[34] = null;
        key = Scaffold$1.fragments[35];
        Scaffold$1.fragments[35] = null;
        Scaffold$1.strings[13] = xorStrings(data, key);
        data = Scaffold$1.fragments[36];
        Scaffold$1.fragments[36] = null;
        key = Scaffold$1.fragments[37];
        Scaffold$1.fragments[37] = null;
        Scaffold$1.strings[12] = xorBytes(data, key);
        data = Scaffold$1.fragments[38];
        Scaffold$1.fragments[38] = null;
        key = Scaffold$1.fragments[39];
        Scaffold$1.fragments[39] = null;
        Scaffold$1.strings[11] = subtractDecode(data, key);
        data = Scaffold$1.fragments[40];
        Scaffold$1.fragments[40] = null;
        key = Scaffold$1.fragments[41];
        Scaffold$1.fragments[41] = null;
        Scaffold$1.strings[10] = subtractDecode(data, key);
        data = Scaffold$1.fragments[42];
        Scaffold$1.fragments[42] = null;
        key = Scaffold$1.fragments[43];
        Scaffold$1.fragments[43] = null;
        Scaffold$1.strings[9] = subtractDecode(data, key);
        data = Scaffold$1.fragments[44];
        Scaffold$1.fragments[44] = null;
        key = Scaffold$1.fragments[45];
        Scaffold$1.fragments[45] = null;
        Scaffold$1.strings[8] = xorStrings(data, key);
        data = Scaffold$1.fragments[46];
        Scaffold$1.fragments[46] = null;
        key = Scaffold$1.fragments[47];
        Scaffold$1.fragments[47] = null;
        Scaffold$1.strings[7] = xorStrings(data, key);
        data = Scaffold$1.fragments[48];
        Scaffold$1.fragments[48] = null;
        key = Scaffold$1.fragments[49];
        Scaffold$1.fragments[49] = null;
        Scaffold$1.strings[6] = subtractDecode(data, key);
        data = Scaffold$1.fragments[50];
        Scaffold$1.fragments[50] = null;
        key = Scaffold$1.fragments[51];
        Scaffold$1.fragments[51] = null;
        Scaffold$1.strings[5] = xorBytes(data, key);
        data = Scaffold$1.fragments[52];
        Scaffold$1.fragments[52] = null;
        key = Scaffold$1.fragments[53];
        Scaffold$1.fragments[53] = null;
        Scaffold$1.strings[4] = subtractDecode(data, key);
        data = Scaffold$1.fragments[54];
        Scaffold$1.fragments[54] = null;
        key = Scaffold$1.fragments[55];
        Scaffold$1.fragments[55] = null;
        Scaffold$1.strings[3] = subtractDecode(data, key);
        data = Scaffold$1.fragments[56];
        Scaffold$1.fragments[56] = null;
        key = Scaffold$1.fragments[57];
        Scaffold$1.fragments[57] = null;
        Scaffold$1.strings[2] = xorBytes(data, key);
        data = Scaffold$1.fragments[58];
        Scaffold$1.fragments[58] = null;
        key = Scaffold$1.fragments[59];
        Scaffold$1.fragments[59] = null;
        Scaffold$1.strings[1] = subtractDecode(data, key);
        data = Scaffold$1.fragments[60];
        Scaffold$1.fragments[60] = null;
        key = Scaffold$1.fragments[61];
        Scaffold$1.fragments[61] = null;
        Scaffold$1.strings[0] = subtractDecode(data, key);
    }
    
    /**
     * Swaps the table end for end. onCommand's indices assume exactly one reversal after
     * initStrings, and a second call would put them back in the wrong order.
     */
    public static void reverseStrings() {
        final String[] strings = new String[Scaffold$1.strings.length];
        int n = 0;
        int i = Scaffold$1.strings.length - 1;
        while (i >= 0) {
            strings[n] = Scaffold$1.strings[i];
            ++n;
            --i;
        }
        Scaffold$1.strings = strings;
    }
    
    /**
     * Shifts every char down by (sum of key chars + key length) + key length, wrapping modulo
     * 65536 through the char cast. For example, key "ab" gives 97 + 98 + 2 + 2 = 199, so a data
     * char of 300 becomes 101.
     */
    private static String subtractDecode(final String value, final String s) {
        long n = 0L;
        final char[] array = s.toCharArray();
        final int length = array.length;
        int i = 0;
        while (i < length) {
            final char c = array[i];
            n += c;
            ++i;
        }
        n += s.length();
        final StringBuilder sb = new StringBuilder();
        final char[] array2 = value.toCharArray();
        final int length2 = array2.length;
        int j = 0;
        while (j < length2) {
            final char c2 = array2[j];
            final char c3 = (char)(c2 - n - s.length());
            sb.append(c3);
            ++j;
        }
        return sb.toString();
    }
    
    /**
     * Repeating-key XOR. The output has the data's length and the key index wraps with i %
     * keyLength. With data of length 5 and a key of length 2, key indices run 0,1,0,1,0. An empty
     * key with non-empty data throws ArithmeticException.
     */
    private static String xorSequences(final CharSequence s, final CharSequence s2) {
        final char[] charArray = s.toString().toCharArray();
        final char[] charArray2 = s2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }
    
    /**
     * Same repeating-key XOR as xorSequences, built with a StringBuilder.
     */
    private static String xorStrings(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int n = 0;
        while (n < s.length()) {
            sb.append((char)(charArray[n % charArray.length] ^ s.charAt(n)));
            ++n;
        }
        return sb.toString();
    }
    
    /**
     * Same repeating-key XOR as xorSequences.
     */
    private static String xorBytes(final String s, final String s2) {
        final char[] array = s.toCharArray();
        final char[] charArray = s2.toCharArray();
        final char[] array2 = new char[array.length];
        int i = 0;
        while (i < array.length) {
            array2[i] = (char)(array[i] ^ charArray[i % charArray.length]);
            ++i;
        }
        return new String(array2);
    }
    
    // Compares the MD5 digest of ClassIntegrity's class file with the expected value.
    private static void verifyIntegrity() {
        try {
            try {
                final Class<ClassIntegrity> clazz = ClassIntegrity.class;
                final StringBuilder sb = new StringBuilder();
                sb.append("/");
                sb.append(clazz.getName().replace('.', '/'));
                sb.append(".class");
                final InputStream resourceAsStream = clazz.getResourceAsStream(sb.toString());
                // read returns 0 only for a zero-length buffer, so the loop ends on -1 and the
                // guard only skips empty updates.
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
                final byte[] digest = instance.digest();
                // printHexBinary emits upper-case hex, which the literal below must match.
                final String printHexBinary = DatatypeConverter.printHexBinary(digest);
                if (!printHexBinary.equals("CAF34F38B08434F55028F0E61A4B704F")) {
                    // A plain Throwable is not an Exception, so it skips the inner catch and
                    // leaves the static initializer through the outer one. The class then fails to
                    // initialize.
                    throw new Throwable("oUYKH");
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged. The throw keyword only
            // satisfies the compiler, because the call never returns.
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        // Runs before the strings are decoded, so a failed check stops the class from loading
        // before any text exists.
        verifyIntegrity();
        // The encoded string fragments are stored in the class's source file name.
        final Exception ex = new Exception();
        // Frame 0 is this static initializer, and its file name comes from the class file's
        // source-file attribute. If that attribute is absent, getFileName returns null and this
        // line throws, failing class initialization. The name must split on U+205F into at least
        // 62 pieces for initStrings.
        Scaffold$1.fragments = ex.getStackTrace()[0].getFileName().split("\u205f");
        Scaffold$1.strings = new String[31];
        // initStrings must run before reverseStrings because it writes the table in reverse slot
        // order.
        initStrings();
        reverseStrings();
    }
}
