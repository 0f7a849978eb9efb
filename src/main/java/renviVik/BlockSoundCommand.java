/*
 * Handles one chat command that edits a block module's settings and reports back with chat
 * messages and a sound. The command's second word picks the action: set the module's block id, or
 * flip one of three boolean options. Every text it shows and every sound location it plays comes
 * from the static strings table. The static initializer builds that table once, before any command
 * runs: it takes pieces of the stack frame's file name, turns each pair of pieces into one entry
 * with one of four character routines, and then reverses the table so that entry k comes from
 * pieces 2k and 2k+1.
 */
package renviVik;

import net.minecraft.block.Block;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class BlockSoundCommand extends Command
{
    /**
     * The module whose block id and boolean options this command reads and changes; the
     * constructor sets it and execute only uses it.
     */
    final BlockModule val$module;
    /**
     * Holds 26 entries after static initialization, indices 0 to 25, and execute reads each index
     * exactly once across its branches.
     */
    private static String[] strings;
    /**
     * The raw pieces consumed in pairs by initStrings; every piece is set to null right after it
     * is read, so the array is empty of data once initialization ends.
     */
    private static String[] keys;
    
    static {
        // The encrypted strings and their keys are read from this class's source file name
        final Exception ex = new Exception();
        "   ".length();
        final StackTraceElement stackTraceElement = ex.getStackTrace()[0];
        " ".length();
        // The split must yield at least 52 pieces, because initStrings reads indices 0 through 51;
        // fewer pieces make class initialization fail with an index error.
        final String[] keys = stackTraceElement.getFileName().split("\u205f");
        "   ".length();
        BlockSoundCommand.keys = keys;
        // 0x2D ^ 0x37 is 26, one slot for each piece pair.
        BlockSoundCommand.strings = new String[0x2D ^ 0x37];
        "  ".length();
        // initStrings writes pair k into slot 25 - k, so reverseStrings must run after it; only
        // then does strings[k] hold the text built from pieces 2k and 2k+1, which is the order
        // execute relies on.
        initStrings();
        "   ".length();
        reverseStrings();
    }
    
    BlockSoundCommand(final BlockModule module, final String s, final String[] array) {
        super(s, array);
        this.val$module = module;
    }
    
    @Override
    public void execute(final String[] array) {
        // 0x44 ^ 0x45 is 1, so arrays with fewer than two elements skip every branch and end at
        // the syntax message at the bottom.
        if (array.length > (0x44 ^ 0x45)) {
            if (array[0x24 ^ 0x25].equalsIgnoreCase(BlockSoundCommand.strings[0])) {
                // 1 ^ 3 is 2: a third element means a block is being set, while exactly two
                // elements only shows the current block.
                if (array.length > (1 ^ 3)) {
                    int blockId;
                    try {
                        // A numeric argument is used as the id directly, with no range check here,
                        // so negative or large values go straight to the zero test below.
                        blockId = Integer.parseInt(array[0xC4 ^ 0xC6]);
                    }
                    catch (NumberFormatException ex) {
                        // Not a number, so look the block up by its name
                        blockId = Block.func_149682_b(Block.func_149684_b(array[0xBA ^ 0xB8]));
                    }
                    // Zero is the single value treated as failure, for both a typed 0 and a name
                    // lookup that yields 0; it produces message strings[4] and leaves the stored
                    // id unchanged.
                    if (blockId != 0) {
                        BlockModule.getBlockValue(this.val$module).set(blockId);
                        final StringBuilder builder = new StringBuilder().append(BlockSoundCommand.strings[0x6D ^ 0x6C]);
                        // The message is strings[1], then the display name of the block for the
                        // new id, then strings[2]; it uses the parsed id, not a fresh read from
                        // the module.
                        chat(builder.append(Block.func_149729_e(blockId).func_149732_F()).append(BlockSoundCommand.strings[0x29 ^ 0x2B]).toString());
                        // Plays the sound named by strings[3] through the client's sound handler,
                        // with 1.0f as the float argument; the three toggle branches repeat this
                        // with their own entries.
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(BlockSoundCommand.strings[0x8F ^ 0x8C]), 1.0f));
                    }
                    else {
                        chat(BlockSoundCommand.strings[0x23 ^ 0x27]);
                    }
                    return;
                }
                // Exactly two elements: shows strings[5] followed by the name of the block id the
                // module holds now, then the usage hint strings[6].
                final StringBuilder builder = new StringBuilder().append(BlockSoundCommand.strings[0x34 ^ 0x31]);
                final int currentId = BlockModule.getBlockValue(this.val$module).get();
                chat(builder.append(Block.func_149729_e(currentId).func_149732_F()).toString());
                chatSyntax(BlockSoundCommand.strings[0x3C ^ 0x3A]);
                return;
            }
            // First option toggle, keyed by strings[7]; the next two branches follow the same
            // pattern with strings[13] and strings[19].
            if (array[0xE ^ 0xF].equalsIgnoreCase(BlockSoundCommand.strings[0x58 ^ 0x5F])) {
                final BooleanSetting setting = BlockModule.getFirstOption(this.val$module);
                final boolean enabled = BlockModule.getFirstOption(this.val$module).get();
                // Sets the option to the opposite of the value read just before, so each matching
                // command flips it once.
                setting.set(!enabled);
                final StringBuilder builder = new StringBuilder().append(BlockSoundCommand.strings[0x7B ^ 0x73]);
                String state;
                // The option is read again after the set, so the state word (strings[9] when true,
                // strings[10] when false) shows the stored value rather than the old one.
                if (BlockModule.getFirstOption(this.val$module).get()) {
                    state = BlockSoundCommand.strings[0xCD ^ 0xC4];
                }
                else {
                    state = BlockSoundCommand.strings[0x15 ^ 0x1F];
                }
                // Message shape: strings[8] + state word + strings[11]; the sound then uses
                // strings[12].
                chat(builder.append(state).append(BlockSoundCommand.strings[0xA9 ^ 0xA2]).toString());
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(BlockSoundCommand.strings[0xA4 ^ 0xA8]), 1.0f));
                return;
            }
            if (array[0x8D ^ 0x8C].equalsIgnoreCase(BlockSoundCommand.strings[0x36 ^ 0x3B])) {
                // Same toggle flow for the second option: prefix strings[14], state words
                // strings[15] and strings[16], suffix strings[17], sound strings[18].
                final BooleanSetting setting = BlockModule.getSecondOption(this.val$module);
                final boolean enabled = BlockModule.getSecondOption(this.val$module).get();
                setting.set(!enabled);
                final StringBuilder builder = new StringBuilder().append(BlockSoundCommand.strings[0x63 ^ 0x6D]);
                String state;
                if (BlockModule.getSecondOption(this.val$module).get()) {
                    state = BlockSoundCommand.strings[0x21 ^ 0x2E];
                }
                else {
                    state = BlockSoundCommand.strings[0x7D ^ 0x6D];
                }
                chat(builder.append(state).append(BlockSoundCommand.strings[0x8A ^ 0x9B]).toString());
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(BlockSoundCommand.strings[0x3B ^ 0x29]), 1.0f));
                return;
            }
            if (array[0xA4 ^ 0xA5].equalsIgnoreCase(BlockSoundCommand.strings[0xA ^ 0x19])) {
                // Same toggle flow for the third option: prefix strings[20], state words
                // strings[21] and strings[22], suffix strings[23], sound strings[24].
                final BooleanSetting setting = BlockModule.getThirdOption(this.val$module);
                final boolean enabled = BlockModule.getThirdOption(this.val$module).get();
                setting.set(!enabled);
                final StringBuilder builder = new StringBuilder().append(BlockSoundCommand.strings[0x95 ^ 0x81]);
                String state;
                if (BlockModule.getThirdOption(this.val$module).get()) {
                    state = BlockSoundCommand.strings[0x3C ^ 0x29];
                }
                else {
                    state = BlockSoundCommand.strings[0x5C ^ 0x4A];
                }
                chat(builder.append(state).append(BlockSoundCommand.strings[0x1D ^ 0xA]).toString());
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(BlockSoundCommand.strings[3 ^ 0x1B]), 1.0f));
                return;
            }
        }
        // Reached when there are fewer than two elements or when array[1] matches none of
        // strings[0], strings[7], strings[13] or strings[19]; shows usage hint strings[25].
        chatSyntax(BlockSoundCommand.strings[8 ^ 0x11]);
    }
    
    /**
     * Fills all 26 slots in 26 blocks, each reading one pair of pieces, nulling both, and passing
     * them to one of the four routines as (text, key). Block k reads pieces 2k and 2k+1 and writes
     * slot 25 - k: the first block writes keys[0] and keys[1] into slot 0xB7 ^ 0xAE = 25, and the
     * last writes keys[50] and keys[51] into slot 0. Because each piece is nulled after use, a
     * second call would pass nulls and fail, so it runs once, from the static initializer.
     */
    private static void initStrings() {
        final String[] strings = BlockSoundCommand.strings;
        " ".length();
        final String s = BlockSoundCommand.keys[0];
        "  ".length();
        BlockSoundCommand.keys[0] = null;
        " ".length();
        final String s2 = BlockSoundCommand.keys[0x60 ^ 0x61];
        "   ".length();
        BlockSoundCommand.keys[0xC5 ^ 0xC4] = null;
        "   ".length();
        // Slot 25 becomes strings[0] after reverseStrings, the entry execute compares array[1]
        // against first.
        strings[0xB7 ^ 0xAE] = shiftDecrypt(s, s2);
        " ".length();
        final String[] strings2 = BlockSoundCommand.strings;
        "  ".length();
        final String s3 = BlockSoundCommand.keys[0x96 ^ 0x94];
        "   ".length();
        BlockSoundCommand.keys[0xBD ^ 0xBF] = null;
        " ".length();
        final String s4 = BlockSoundCommand.keys[0x7D ^ 0x7E];
        "  ".length();
        BlockSoundCommand.keys[0x89 ^ 0x8A] = null;
        " ".length();
        strings2[0x2E ^ 0x36] = shiftDecrypt(s3, s4);
        " ".length();
        final String[] strings3 = BlockSoundCommand.strings;
        " ".length();
        final String s5 = BlockSoundCommand.keys[0x9F ^ 0x9B];
        "   ".length();
        BlockSoundCommand.keys[0x46 ^ 0x42] = null;
        " ".length();
        final String s6 = BlockSoundCommand.keys[0x1A ^ 0x1F];
        "  ".length();
        BlockSoundCommand.keys[0x5B ^ 0x5E] = null;
        "   ".length();
        strings3[0x32 ^ 0x25] = xorDecrypt2(s5, s6);
        " ".length();
        final String[] strings4 = BlockSoundCommand.strings;
        "   ".length();
        final String s7 = BlockSoundCommand.keys[0x38 ^ 0x3E];
        " ".length();
        BlockSoundCommand.keys[0x8B ^ 0x8D] = null;
        "  ".length();
        final String s8 = BlockSoundCommand.keys[0x87 ^ 0x80];
        "   ".length();
        BlockSoundCommand.keys[0x7A ^ 0x7D] = null;
        " ".length();
        strings4[0xD ^ 0x1B] = xorDecrypt2(s7, s8);
        " ".length();
        final String[] strings5 = BlockSoundCommand.strings;
        "   ".length();
        final String s9 = BlockSoundCommand.keys[0x83 ^ 0x8B];
        " ".length();
        BlockSoundCommand.keys[0x12 ^ 0x1A] = null;
        "   ".length();
        final String s10 = BlockSoundCommand.keys[3 ^ 0xA];
        "  ".length();
        BlockSoundCommand.keys[0x1C ^ 0x15] = null;
        "  ".length();
        strings5[0x3E ^ 0x2B] = shiftDecrypt(s9, s10);
        " ".length();
        final String[] strings6 = BlockSoundCommand.strings;
        "   ".length();
        final String s11 = BlockSoundCommand.keys[0x3E ^ 0x34];
        " ".length();
        BlockSoundCommand.keys[0xB6 ^ 0xBC] = null;
        "  ".length();
        final String s12 = BlockSoundCommand.keys[0x3B ^ 0x30];
        "   ".length();
        BlockSoundCommand.keys[3 ^ 8] = null;
        "  ".length();
        strings6[0x33 ^ 0x27] = xorDecrypt2(s11, s12);
        "   ".length();
        final String[] strings7 = BlockSoundCommand.strings;
        "   ".length();
        final String s13 = BlockSoundCommand.keys[0x7D ^ 0x71];
        " ".length();
        BlockSoundCommand.keys[7 ^ 0xB] = null;
        " ".length();
        final String s14 = BlockSoundCommand.keys[0x5D ^ 0x50];
        "  ".length();
        BlockSoundCommand.keys[0x92 ^ 0x9F] = null;
        "   ".length();
        strings7[0x8B ^ 0x98] = shiftDecrypt(s13, s14);
        "   ".length();
        final String[] strings8 = BlockSoundCommand.strings;
        " ".length();
        final String s15 = BlockSoundCommand.keys[0x7A ^ 0x74];
        " ".length();
        BlockSoundCommand.keys[0x56 ^ 0x58] = null;
        "   ".length();
        final String s16 = BlockSoundCommand.keys[0x99 ^ 0x96];
        "  ".length();
        BlockSoundCommand.keys[0 ^ 0xF] = null;
        " ".length();
        strings8[0x72 ^ 0x60] = xorDecrypt2(s15, s16);
        "   ".length();
        final String[] strings9 = BlockSoundCommand.strings;
        "  ".length();
        final String s17 = BlockSoundCommand.keys[3 ^ 0x13];
        "   ".length();
        BlockSoundCommand.keys[0x4B ^ 0x5B] = null;
        "  ".length();
        final String s18 = BlockSoundCommand.keys[0x8E ^ 0x9F];
        "   ".length();
        BlockSoundCommand.keys[0x8C ^ 0x9D] = null;
        " ".length();
        // Which routine each block uses differs from block to block, but xorDecrypt, xorDecrypt2
        // and xorDecrypt3 produce the same output for the same pair, so only shiftDecrypt gives a
        // different result.
        strings9[0xB1 ^ 0xA0] = xorDecrypt(s17, s18);
        "   ".length();
        final String[] strings10 = BlockSoundCommand.strings;
        " ".length();
        final String s19 = BlockSoundCommand.keys[0xD5 ^ 0xC7];
        "  ".length();
        BlockSoundCommand.keys[0x1D ^ 0xF] = null;
        " ".length();
        final String s20 = BlockSoundCommand.keys[0x4D ^ 0x5E];
        "   ".length();
        BlockSoundCommand.keys[0x47 ^ 0x54] = null;
        " ".length();
        strings10[0x24 ^ 0x34] = shiftDecrypt(s19, s20);
        "   ".length();
        final String[] strings11 = BlockSoundCommand.strings;
        "  ".length();
        final String s21 = BlockSoundCommand.keys[0x52 ^ 0x46];
        "   ".length();
        BlockSoundCommand.keys[0x9E ^ 0x8A] = null;
        " ".length();
        final String s22 = BlockSoundCommand.keys[0x1E ^ 0xB];
        "  ".length();
        BlockSoundCommand.keys[0xAB ^ 0xBE] = null;
        "   ".length();
        strings11[0x35 ^ 0x3A] = shiftDecrypt(s21, s22);
        " ".length();
        final String[] strings12 = BlockSoundCommand.strings;
        "  ".length();
        final String s23 = BlockSoundCommand.keys[0x37 ^ 0x21];
        "  ".length();
        BlockSoundCommand.keys[0x16 ^ 0] = null;
        " ".length();
        final String s24 = BlockSoundCommand.keys[0x66 ^ 0x71];
        "  ".length();
        BlockSoundCommand.keys[7 ^ 0x10] = null;
        "   ".length();
        strings12[0x2B ^ 0x25] = xorDecrypt(s23, s24);
        "  ".length();
        final String[] strings13 = BlockSoundCommand.strings;
        "   ".length();
        final String s25 = BlockSoundCommand.keys[0xDB ^ 0xC3];
        " ".length();
        BlockSoundCommand.keys[0x1A ^ 2] = null;
        "  ".length();
        final String s26 = BlockSoundCommand.keys[5 ^ 0x1C];
        "  ".length();
        BlockSoundCommand.keys[0x41 ^ 0x58] = null;
        "   ".length();
        strings13[0x51 ^ 0x5C] = xorDecrypt3(s25, s26);
        "   ".length();
        final String[] strings14 = BlockSoundCommand.strings;
        "  ".length();
        final String s27 = BlockSoundCommand.keys[0x35 ^ 0x2F];
        " ".length();
        BlockSoundCommand.keys[0x66 ^ 0x7C] = null;
        " ".length();
        final String s28 = BlockSoundCommand.keys[5 ^ 0x1E];
        " ".length();
        BlockSoundCommand.keys[0x95 ^ 0x8E] = null;
        "   ".length();
        strings14[0xAC ^ 0xA0] = xorDecrypt(s27, s28);
        " ".length();
        final String[] strings15 = BlockSoundCommand.strings;
        "   ".length();
        final String s29 = BlockSoundCommand.keys[0xA ^ 0x16];
        "   ".length();
        BlockSoundCommand.keys[0x57 ^ 0x4B] = null;
        "   ".length();
        final String s30 = BlockSoundCommand.keys[0xB0 ^ 0xAD];
        "   ".length();
        BlockSoundCommand.keys[0xA0 ^ 0xBD] = null;
        "   ".length();
        strings15[0x5A ^ 0x51] = xorDecrypt3(s29, s30);
        " ".length();
        final String[] strings16 = BlockSoundCommand.strings;
        "   ".length();
        final String s31 = BlockSoundCommand.keys[0xA9 ^ 0xB7];
        "   ".length();
        BlockSoundCommand.keys[0x91 ^ 0x8F] = null;
        "  ".length();
        final String s32 = BlockSoundCommand.keys[0x48 ^ 0x57];
        "  ".length();
        BlockSoundCommand.keys[0xAC ^ 0xB3] = null;
        "  ".length();
        strings16[0x38 ^ 0x32] = shiftDecrypt(s31, s32);
        "   ".length();
        final String[] strings17 = BlockSoundCommand.strings;
        " ".length();
        final String s33 = BlockSoundCommand.keys[0x75 ^ 0x55];
        " ".length();
        BlockSoundCommand.keys[0x6D ^ 0x4D] = null;
        " ".length();
        final String s34 = BlockSoundCommand.keys[0xBF ^ 0x9E];
        "  ".length();
        BlockSoundCommand.keys[0x2C ^ 0xD] = null;
        " ".length();
        strings17[0x7D ^ 0x74] = shiftDecrypt(s33, s34);
        "   ".length();
        final String[] strings18 = BlockSoundCommand.strings;
        " ".length();
        final String s35 = BlockSoundCommand.keys[0xBF ^ 0x9D];
        "  ".length();
        BlockSoundCommand.keys[0x95 ^ 0xB7] = null;
        " ".length();
        final String s36 = BlockSoundCommand.keys[0xB ^ 0x28];
        " ".length();
        BlockSoundCommand.keys[0xAF ^ 0x8C] = null;
        " ".length();
        strings18[0x22 ^ 0x2A] = xorDecrypt(s35, s36);
        "  ".length();
        final String[] strings19 = BlockSoundCommand.strings;
        " ".length();
        final String s37 = BlockSoundCommand.keys[0x27 ^ 3];
        " ".length();
        BlockSoundCommand.keys[0x7E ^ 0x5A] = null;
        "   ".length();
        final String s38 = BlockSoundCommand.keys[0x3B ^ 0x1E];
        "  ".length();
        BlockSoundCommand.keys[0x49 ^ 0x6C] = null;
        "   ".length();
        strings19[0x4B ^ 0x4C] = xorDecrypt2(s37, s38);
        "  ".length();
        final String[] strings20 = BlockSoundCommand.strings;
        " ".length();
        final String s39 = BlockSoundCommand.keys[0x23 ^ 5];
        "   ".length();
        BlockSoundCommand.keys[0x1D ^ 0x3B] = null;
        "  ".length();
        final String s40 = BlockSoundCommand.keys[0x96 ^ 0xB1];
        " ".length();
        BlockSoundCommand.keys[0x56 ^ 0x71] = null;
        "  ".length();
        strings20[0x86 ^ 0x80] = xorDecrypt(s39, s40);
        " ".length();
        final String[] strings21 = BlockSoundCommand.strings;
        "   ".length();
        final String s41 = BlockSoundCommand.keys[0x7E ^ 0x56];
        "   ".length();
        BlockSoundCommand.keys[0xE9 ^ 0xC1] = null;
        " ".length();
        final String s42 = BlockSoundCommand.keys[0x57 ^ 0x7E];
        "   ".length();
        BlockSoundCommand.keys[0x92 ^ 0xBB] = null;
        "   ".length();
        strings21[0xA5 ^ 0xA0] = xorDecrypt2(s41, s42);
        "  ".length();
        final String[] strings22 = BlockSoundCommand.strings;
        " ".length();
        final String s43 = BlockSoundCommand.keys[0x14 ^ 0x3E];
        "  ".length();
        BlockSoundCommand.keys[0xB2 ^ 0x98] = null;
        "  ".length();
        final String s44 = BlockSoundCommand.keys[0xED ^ 0xC6];
        "   ".length();
        BlockSoundCommand.keys[0 ^ 0x2B] = null;
        "  ".length();
        strings22[0x39 ^ 0x3D] = xorDecrypt3(s43, s44);
        " ".length();
        final String[] strings23 = BlockSoundCommand.strings;
        "   ".length();
        final String s45 = BlockSoundCommand.keys[0x2D ^ 1];
        "  ".length();
        BlockSoundCommand.keys[0x29 ^ 5] = null;
        " ".length();
        final String s46 = BlockSoundCommand.keys[0x49 ^ 0x64];
        "   ".length();
        BlockSoundCommand.keys[0x81 ^ 0xAC] = null;
        " ".length();
        strings23[0x42 ^ 0x41] = xorDecrypt3(s45, s46);
        "   ".length();
        final String[] strings24 = BlockSoundCommand.strings;
        "  ".length();
        final String s47 = BlockSoundCommand.keys[0x84 ^ 0xAA];
        "  ".length();
        BlockSoundCommand.keys[0xED ^ 0xC3] = null;
        " ".length();
        final String s48 = BlockSoundCommand.keys[0x4C ^ 0x63];
        "  ".length();
        BlockSoundCommand.keys[0x99 ^ 0xB6] = null;
        " ".length();
        strings24[0x40 ^ 0x42] = xorDecrypt(s47, s48);
        " ".length();
        final String[] strings25 = BlockSoundCommand.strings;
        " ".length();
        final String s49 = BlockSoundCommand.keys[0x30 ^ 0];
        "  ".length();
        BlockSoundCommand.keys[0x78 ^ 0x48] = null;
        " ".length();
        final String s50 = BlockSoundCommand.keys[0x15 ^ 0x24];
        "  ".length();
        BlockSoundCommand.keys[7 ^ 0x36] = null;
        "  ".length();
        strings25[0x36 ^ 0x37] = xorDecrypt(s49, s50);
        "  ".length();
        final String[] strings26 = BlockSoundCommand.strings;
        "  ".length();
        final String s51 = BlockSoundCommand.keys[0x2F ^ 0x1D];
        "   ".length();
        BlockSoundCommand.keys[0xB9 ^ 0x8B] = null;
        "  ".length();
        final String s52 = BlockSoundCommand.keys[0x99 ^ 0xAA];
        "   ".length();
        BlockSoundCommand.keys[0xB4 ^ 0x87] = null;
        "  ".length();
        // Final block; after reversal this slot becomes strings[25], the fallback usage hint.
        strings26[0] = shiftDecrypt(s51, s52);
    }
    
    // XORs each character of s with the repeating key s2
    private static String xorDecrypt(final String s, final String s2) {
        // An empty key makes i % 0 throw ArithmeticException whenever s is non-empty; an empty s
        // returns an empty string without touching the key.
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            final char char1 = s.charAt(i);
            // The key index wraps with i % length, so with a 3-character key, character 4 of s (i
            // = 3) is combined with key character 0.
            sb.append((char)(char1 ^ charArray[i % charArray.length]));
            ++i;
        }
        return sb.toString();
    }
    
    /**
     * Same result as xorDecrypt, written into a char array sized to the text; applying it twice
     * with the same key gives back the original text, since XOR undoes itself.
     */
    private static String xorDecrypt3(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            // As in xorDecrypt, an empty key throws ArithmeticException here if the text is
            // non-empty.
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }
    
    // Shifts each character back by the key's character sum plus twice its length
    private static String shiftDecrypt(final String s, final String s2) {
        // n ends up as the key's character sum plus its length; the loop below subtracts the
        // length once more, so each character drops by sum + 2 * length.
        long n = 0L;
        final char[] array = s2.toCharArray();
        for (int i = 0; i < array.length; ++i) {
            n += (long)array[i];
        }
        // Worked example: for key "ab", the sum is 97 + 98 = 195, so n becomes 197, and each text
        // character is then lowered by 197 + 2 = 199.
        n += (long)s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] array2 = s.toCharArray();
        for (int j = 0; j < array2.length; ++j) {
            final char c2 = array2[j];
            // The difference is a long; casting to int and then to char keeps only the low 16
            // bits, so a result below zero wraps around to the top of the char range instead of
            // failing.
            sb.append((char)(int)(c2 - n - s2.length()));
        }
        return sb.toString();
    }
    
    /**
     * Accepts any CharSequence and converts both arguments with toString, then does the same
     * repeating-key XOR as xorDecrypt3, so it shares its empty-key behavior.
     */
    private static String xorDecrypt2(final CharSequence charSequence, final CharSequence charSequence2) {
        final String s3 = charSequence.toString();
        final char[] charArray = s3.toCharArray();
        final String s2 = charSequence2.toString();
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
     * Reverses the table in place of the old array, undoing initStrings' reversed slot order;
     * calling it again would flip the order back and misalign every index execute uses.
     */
    public static void reverseStrings() {
        final String[] array = new String[BlockSoundCommand.strings.length];
        int n = 0;
        // 0x5B ^ 0x5A is 1, so i starts at the last index; with 26 entries, array[0] receives
        // strings[25] and array[25] receives strings[0].
        int i = BlockSoundCommand.strings.length - (0x5B ^ 0x5A);
        while (i >= 0) {
            array[n] = BlockSoundCommand.strings[i];
            ++n;
            --i;
        }
        // The field is replaced with a new array rather than edited, so any reference taken before
        // this line still sees the old order.
        BlockSoundCommand.strings = array;
    }
}
