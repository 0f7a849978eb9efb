/*
 * Implements a chat command that changes settings held by an IntegrityTarget. Two subcommands set
 * an upper or a lower integer limit and then draw a random delay between the limits. Three more
 * subcommands flip boolean toggles, and every branch replies with a message and a sound. Every
 * keyword, message and sound name comes from a static strings table built once when the class
 * loads. The static initializer checks a class-file digest, splits this class's source file name
 * into parts, decodes pairs of parts into the table and then reverses it, so execute can only rely
 * on the table after that whole sequence has run.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * Keeps no per-call state besides the target it edits; the string table and the name parts are
 * static and shared by every instance.
 */
class SoundSettingCommand extends Command {

    /**
     * Settings holder that execute reads and writes only through IntegrityTarget's static
     * accessors for the two limits, the delay and the three toggles.
     */
    final IntegrityTarget target;
    /**
     * Decoded text table of 31 entries (0x2E ^ 0x31 = 0x1F). After reverseStrings, entry k holds
     * the value decoded from name parts 2k and 2k+1; for example, strings[0], the first subcommand
     * keyword, comes from parts 0 and 1.
     */
    private static String[] strings;
    /**
     * Pieces of the source file name, which initStrings consumes two at a time and nulls after
     * reading; at least 62 pieces must exist or initialization fails with an index error.
     */
    private static String[] nameParts;

    static {
        // Runs before any table setup, so a digest mismatch aborts class initialization before
        // strings is assigned.
        verifyClassHash();
        " ".length();
        // The throwaway exception's top frame (index 0x51 ^ 0x51 = 0) is this static initializer
        // itself, so its file name is the source file name recorded for this class.
        final Exception ex = new Exception();
        "  ".length();
        final StackTraceElement elem = (ex.getStackTrace()[0x51 ^ 0x51]);
        " ".length();
        String filename = elem.getFileName();
        " ".length();
        // Splits on U+205F, the medium mathematical space, to separate the encoded pieces.
        String[] parts = filename.split("\u205f");
        " ".length();
        nameParts = parts;
        String[] ss1 = new String[0x2E ^ 0x31];
        "  ".length();
        strings = ss1;
        "   ".length();
        // initStrings fills the table from the highest index downward, and reverseStrings must run
        // after it or execute's indices would point at the wrong entries.
        initStrings();
        "   ".length();
        reverseStrings();
    }

    /**
     * Only stores the target; the command name and aliases go to the Command base class.
     */
    SoundSettingCommand(IntegrityTarget target, String cmd, String[] alias) {
        super(cmd, alias);
        "   ".length();
        this.target = target;
        " ".length();
        Object o = null;
        IntegrityTarget integrityTarget = null;
        String s = null;
        String[] alias2 = null;
    }

    @Override
    public void execute(String[] args) {
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase(strings[0])) {
                if (args.length > 2) {
                    try {
                        // Raises the upper limit. A value below the current lower limit is refused
                        // with a message, but a value equal to it is accepted.
                        int fixedSound = Integer.parseInt(args[2]);
                        " ".length();
                        if ((Integer) IntegrityTarget.getMinValue(target).get() > fixedSound) {
                            sendMessage(strings[1]);
                            return;
                        }
                        " ".length();
                        IntegrityTarget.getMaxValue(target).set(fixedSound);
                        " ".length();
                        // Both limits are read back after the write, so the delay is drawn from
                        // the stored values.
                        int max = (Integer) IntegrityTarget.getMaxValue(target).get();
                        " ".length();
                        int min = (Integer) IntegrityTarget.getMinValue(target).get();
                        " ".length();
                        // nextInt rejects a zero bound, so equal limits keep the minimum
                        long fixedSound2 = min + (max > min ? MinecraftReflection.getRandom().nextInt(max - min) : 0);
                        " ".length();
                        // Example: a minimum of 5 and a new maximum of 12 give nextInt(7), so the
                        // stored delay lies from 5 to 11; a maximum equal to the minimum stores
                        // exactly the minimum.
                        IntegrityTarget.setDelay(target, fixedSound2);
                        "   ".length();
                        // The confirmation shows the value the user typed, not the drawn delay,
                        // and is followed by the sound named by strings[4].
                        sendMessage(strings[2] + fixedSound + strings[3]);
                        "  ".length();
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[4]), 1.0f));
                        return;
                    }
                    catch (NumberFormatException ignored) {
                        "   ".length();
                        // A non-numeric value, or one outside int range, ends up here; parsing
                        // happens before any write, so nothing has changed yet.
                        sendSyntaxError();
                        return;
                    }
                }
                "  ".length();
                // Reached when the keyword has no value after it.
                sendUsage(strings[5]);
                return;
            }
            if (args[1].equalsIgnoreCase(strings[6])) {
                if (args.length > 2) {
                    try {
                        // Mirrors the upper-limit branch for the lower limit. A value above the
                        // current upper limit is refused, an equal value is accepted, and the same
                        // delay draw follows.
                        int maxSound = Integer.parseInt(args[2]);
                        " ".length();
                        if ((Integer) IntegrityTarget.getMaxValue(target).get() < maxSound) {
                            sendMessage(strings[7]);
                            return;
                        }
                        " ".length();
                        IntegrityTarget.getMinValue(target).set(maxSound);
                        " ".length();
                        int max2 = (Integer) IntegrityTarget.getMaxValue(target).get();
                        "  ".length();
                        int min2 = (Integer) IntegrityTarget.getMinValue(target).get();
                        " ".length();
                        // nextInt rejects a zero bound, so equal limits keep the minimum
                        long fixedSound3 = min2 + (max2 > min2 ? MinecraftReflection.getRandom().nextInt(max2 - min2) : 0);
                        " ".length();
                        // Example: a maximum of 10 and a new minimum of 4 give nextInt(6), so the
                        // delay lies from 4 to 9.
                        IntegrityTarget.setDelay(target, fixedSound3);
                        "  ".length();
                        sendMessage(strings[8] + maxSound + strings[9]);
                        "   ".length();
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[10]), 1.0f));
                        return;
                    }
                    catch (NumberFormatException ignored) {
                        "   ".length();
                        sendSyntaxError();
                        return;
                    }
                }
                "   ".length();
                sendUsage(strings[11]);
                return;
            }
            if (args[1].equalsIgnoreCase(strings[12])) {
                "   ".length();
                // Flips the first toggle and reports its new state, choosing strings[14] when it
                // is now true and strings[15] when it is false.
                IntegrityTarget.getFirstToggle(target).set(!(Boolean) IntegrityTarget.getFirstToggle(target).get());
                sendMessage(strings[13] + ((Boolean) IntegrityTarget.getFirstToggle(target).get() ? strings[14] : strings[15]) + strings[16]);
                "   ".length();
                mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[17]), 1.0f));
                return;
            }
            if (args[1].equalsIgnoreCase(strings[18])) {
                "  ".length();
                // Same flip-and-report pattern for the second toggle, using strings[20] or
                // strings[21] for the new state.
                IntegrityTarget.getSecondToggle(target).set(!(Boolean) IntegrityTarget.getSecondToggle(target).get());
                sendMessage(strings[19] + ((Boolean) IntegrityTarget.getSecondToggle(target).get() ? strings[20] : strings[21]) + strings[22]);
                "   ".length();
                mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[23]), 1.0f));
                return;
            }
            if (args[1].equalsIgnoreCase(strings[24])) {
                "  ".length();
                // Same pattern for the third toggle, using strings[26] or strings[27].
                IntegrityTarget.getThirdToggle(target).set(!(Boolean) IntegrityTarget.getThirdToggle(target).get());
                "   ".length();
                sendMessage(strings[25] + ((Boolean) IntegrityTarget.getThirdToggle(target).get() ? strings[26] : strings[27]) + strings[28]);
                "   ".length();
                mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[29]), 1.0f));
                return;
            }
        }
        "  ".length();
        // Fallback when args has at most one element or when args[1] matches none of the five
        // keywords.
        sendUsage(strings[30]);
    }

    // Each entry is decoded from a pair of file-name parts; used parts are cleared.
    private static void initStrings() {
        // Reads the parts upward while writing the table from index 30 down to 0, so parts 0 and 1
        // land in strings[30] and move to strings[0] after reverseStrings. Each entry uses a fixed
        // one of the four decoders, and swapping a decoder changes that entry's text.
        String src = nameParts[0];
        nameParts[0] = null;
        String src2 = nameParts[1];
        nameParts[1] = null;
        strings[30] = checksumDecrypt(src, src2);
        src = nameParts[2];
        nameParts[2] = null;
        src2 = nameParts[3];
        nameParts[3] = null;
        strings[29] = checksumDecrypt(src, src2);
        src = nameParts[4];
        nameParts[4] = null;
        src2 = nameParts[5];
        nameParts[5] = null;
        strings[28] = xorStrings(src, src2);
        src = nameParts[6];
        nameParts[6] = null;
        src2 = nameParts[7];
        nameParts[7] = null;
        strings[27] = xorStrings(src, src2);
        src = nameParts[8];
        nameParts[8] = null;
        src2 = nameParts[9];
        nameParts[9] = null;
        strings[26] = decryptXorKey(src, src2);
        src = nameParts[10];
        nameParts[10] = null;
        src2 = nameParts[11];
        nameParts[11] = null;
        strings[25] = decryptXorKey(src, src2);
        src = nameParts[12];
        nameParts[12] = null;
        src2 = nameParts[13];
        nameParts[13] = null;
        strings[24] = xorStrings(src, src2);
        src = nameParts[14];
        nameParts[14] = null;
        src2 = nameParts[15];
        nameParts[15] = null;
        strings[23] = xorStrings(src, src2);
        src = nameParts[16];
        nameParts[16] = null;
        src2 = nameParts[17];
        nameParts[17] = null;
        strings[22] = xorStrings(src, src2);
        src = nameParts[18];
        nameParts[18] = null;
        src2 = nameParts[19];
        nameParts[19] = null;
        strings[21] = xorCharSequences(src, src2);
        src = nameParts[20];
        nameParts[20] = null;
        src2 = nameParts[21];
        nameParts[21] = null;
        strings[20] = xorStrings(src, src2);
        src = nameParts[22];
        nameParts[22] = null;
        src2 = nameParts[23];
        nameParts[23] = null;
        strings[19] = xorStrings(src, src2);
        src = nameParts[24];
        nameParts[24] = null;
        src2 = nameParts[25];
        nameParts[25] = null;
        strings[18] = xorStrings(src, src2);
        src = nameParts[26];
        nameParts[26] = null;
        src2 = nameParts[27];
        nameParts[27] = null;
        strings[17] = xorStrings(src, src2);
        src = nameParts[28];
        nameParts[28] = null;
        src2 = nameParts[29];
        nameParts[29] = null;
        strings[16] = decryptXorKey(src, src2);
        src = nameParts[30];
        nameParts[30] = null;
        src2 = nameParts[31];
        nameParts[31] = null;
        strings[15] = xorCharSequences(src, src2);
        src = nameParts[32];
        nameParts[32] = null;
        src2 = nameParts[33];
        nameParts[33] = null;
        strings[14] = xorCharSequences(src, src2);
        src = nameParts[34];
        nameParts[34] = null;
        src2 = nameParts[35];
        nameParts[35] = null;
        strings[13] = xorCharSequences(src, src2);
        src = nameParts[36];
        nameParts[36] = null;
        src2 = nameParts[37];
        nameParts[37] = null;
        strings[12] = decryptXorKey(src, src2);
        src = nameParts[38];
        nameParts[38] = null;
        src2 = nameParts[39];
        nameParts[39] = null;
        strings[11] = checksumDecrypt(src, src2);
        src = nameParts[40];
        nameParts[40] = null;
        src2 = nameParts[41];
        nameParts[41] = null;
        strings[10] = checksumDecrypt(src, src2);
        src = nameParts[42];
        nameParts[42] = null;
        src2 = nameParts[43];
        nameParts[43] = null;
        strings[9] = xorStrings(src, src2);
        src = nameParts[44];
        nameParts[44] = null;
        src2 = nameParts[45];
        nameParts[45] = null;
        strings[8] = decryptXorKey(src, src2);
        src = nameParts[46];
        nameParts[46] = null;
        src2 = nameParts[47];
        nameParts[47] = null;
        strings[7] = decryptXorKey(src, src2);
        src = nameParts[48];
        nameParts[48] = null;
        src2 = nameParts[49];
        nameParts[49] = null;
        strings[6] = checksumDecrypt(src, src2);
        src = nameParts[50];
        nameParts[50] = null;
        src2 = nameParts[51];
        nameParts[51] = null;
        strings[5] = xorStrings(src, src2);
        src = nameParts[52];
        nameParts[52] = null;
        src2 = nameParts[53];
        nameParts[53] = null;
        strings[4] = decryptXorKey(src, src2);
        src = nameParts[54];
        nameParts[54] = null;
        src2 = nameParts[55];
        nameParts[55] = null;
        strings[3] = xorStrings(src, src2);
        src = nameParts[56];
        nameParts[56] = null;
        src2 = nameParts[57];
        nameParts[57] = null;
        strings[2] = xorCharSequences(src, src2);
        src = nameParts[58];
        nameParts[58] = null;
        src2 = nameParts[59];
        nameParts[59] = null;
        strings[1] = xorCharSequences(src, src2);
        src = nameParts[60];
        nameParts[60] = null;
        src2 = nameParts[61];
        nameParts[61] = null;
        strings[0] = checksumDecrypt(src, src2);
    }

    /**
     * XORs each src character with the key character at the same index modulo the key length, so
     * the output always has src's length. Example: an src of length 5 with a key of length 2 uses
     * key characters 0, 1, 0, 1, 0. An empty key makes i % key.length divide by zero.
     */
    private static String decryptXorKey(final String src, final String keyHex) {
        "   ".length();
        final char[] key = keyHex.toCharArray();
        "   ".length();
        final StringBuilder sb = new StringBuilder();
        int i = 0 & 9 & 3 & 1 & 0;
        while (i < src.length()) {
            "  ".length();
            sb.append((char)(src.charAt(i) ^ key[i % key.length]));
            ++i;
        }
        "   ".length();
        return sb.toString();
    }
    
    /**
     * Performs the same cyclic XOR as decryptXorKey but works on char arrays; s1 fixes the result
     * length and s2 only supplies the repeating key.
     */
    private static String xorStrings(final String s1, final String s2) {
        "  ".length();
        final char[] chars1 = s1.toCharArray();
        "   ".length();
        final char[] chars2 = s2.toCharArray();
        "   ".length();
        final char[] result = new char[chars1.length];
        int i = 0 & 8 & 2 & 1 & 0;
        while (i < chars1.length) {
            result[i] = (char)(chars1[i] ^ chars2[i % chars2.length]);
            ++i;
        }
        "   ".length();
        return new String(result);
    }

    /**
     * Derives a single shift from encrypted alone: the sum of its char codes plus its length. Each
     * char of mod is then lowered by that sum and by the length once more, and the char cast wraps
     * the result into 16 bits. Example: an encrypted value with char codes 10 and 20 gives a sum
     * of 32, so a mod char with code 134 becomes 134 - 32 - 2 = 100.
     */
    private static String checksumDecrypt(final String mod, final String encrypted) {
        long sum = " ".length() & 4 & 1 & 6 & 0;
        for (final char c : encrypted.toCharArray()) {
            sum += c;
        }
        sum += encrypted.length();
        "   ".length();
        final StringBuilder sb = new StringBuilder();
        for (final char c2 : mod.toCharArray()) {
            "   ".length();
            sb.append((char)(c2 - sum - encrypted.length()));
            "  ".length();
            "   ".length();
            "  ".length();
        }
        return sb.toString();
    }

    /**
     * Performs the same cyclic XOR as xorStrings but accepts any CharSequence, converting each one
     * to a String first.
     */
    private static String xorCharSequences(final CharSequence cs1, final CharSequence cs2) {
        "   ".length();
        final char[] chars1 = cs1.toString().toCharArray();
        " ".length();
        final char[] chars2 = cs2.toString().toCharArray();
        "  ".length();
        final char[] result = new char[chars1.length];
        int i = (0 & 103) & 21 & 0 & 113;
        while (i < chars1.length) {
            "   ".length();
            "  ".length();
            result[i] = (char)(chars1[i] ^ chars2[i % chars2.length]);
            ++i;
        }
        return new String(result);
    }

    /**
     * Builds a new array holding the entries in the opposite order and swaps it in, so a second
     * call restores the original order. Any call after class initialization would therefore shift
     * every index that execute relies on.
     */
    public static void reverseStrings() {
        " ".length();
        final String[] reversed = new String[SoundSettingCommand.strings.length];
        "   ".length();
        int j = SoundSettingCommand.strings.length - 1;
        int i = 0 & 75 & 64 & 17 & 6;
        " ".length();
        "  ".length();
        while (j >= 0) {
            reversed[i++] = SoundSettingCommand.strings[j--];
            "   ".length();
            "  ".length();
        }
        "  ".length();
        SoundSettingCommand.strings = reversed;
    }

    /**
     * Hashes the bytes of WaterFlyModule's class file with MD5 and compares the uppercase hex form
     * with a fixed digest.
     */
    private static void verifyClassHash() {
        try {
            try {
                final Class<WaterFlyModule> clz = WaterFlyModule.class;
                "  ".length();
                final InputStream in = clz.getResourceAsStream("/" + WaterFlyModule.class.getName().replace('.', '/') + ".class");
                final byte[] b = new byte[1024];
                " ".length();
                final MessageDigest md = MessageDigest.getInstance("MD5");
                int length;
                do {
                    // Loops until read returns -1 and passes only the bytes actually read,
                    // starting at offset 0, into the digest.
                    length = in.read(b);
                    if (length > 0) {
                        md.update(b, "  ".length() >> " ".length() & 2 & 0 & 1 & 0, length);
                    }
                    else {
                        "  ".length();
                    }
                } while (length != -" ".length());
                in.close();
                final byte[] digest = md.digest();
                "   ".length();
                final String check = DatatypeConverter.printHexBinary(digest);
                " ".length();
                // A mismatch throws a plain Throwable, which the inner catch for Exception does
                // not take, so the outer catch rethrows it unchecked and class initialization
                // fails.
                if (!check.equals("2CC319AED8BB1CE117058FFF55FECDE0")) {
                    throw new Throwable("B");
                }
            }
            catch (Exception e) {
                "   ".length();
                // Read and digest errors, including a NullPointerException from a missing
                // resource, are only printed, and initialization carries on.
                e.printStackTrace();
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
