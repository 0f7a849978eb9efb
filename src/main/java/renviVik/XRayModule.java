package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;

@ModuleInfo(name = "XRay", category = ModuleCategory.RENDER, description = "Allows you to see ores through walls.")
public class XRayModule extends Module2 {

    public static final List<Block> xrayBlocks;
    private static String[] encodedStrings;
    private static String[] keyStrings;
    static {
        verifyChecksum();
        // The key material is carried in the source file name of this class
        final Exception ex = new Exception();
        keyStrings = ex.getStackTrace()[0].getFileName().split("\u205f");
        encodedStrings = new String[0xa3 ^ 0xbe];
        initStrings();
        reverseEncodedStrings();
        xrayBlocks = new ArrayList<>();
    }

    public XRayModule() {
        super();
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x55 ^ 0x54]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0xa6 ^ 0xa4]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x9b ^ 0x98]));
        xrayBlocks.add(Block.func_149729_e(0xd2 ^ 0x98));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0xa2 ^ 0xa6]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x16 ^ 0x13]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x42 ^ 0x44]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x73 ^ 0x74]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x20 ^ 0x28]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x98 ^ 0x91]));
        xrayBlocks.add(Block.func_149729_e(0x6a ^ 0x62));
        xrayBlocks.add(Block.func_149729_e(0x36 ^ 0x3f));
        xrayBlocks.add(Block.func_149729_e(3 ^ 9));
        xrayBlocks.add(Block.func_149729_e(0xbb ^ 0xb0));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x30 ^ 0x3a]));
        xrayBlocks.add(Block.func_149729_e(0x85 ^ 0xb8));
        xrayBlocks.add(Block.func_149729_e(0x70 ^ 0x4e));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x77 ^ 0x7c]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x26 ^ 0x2a]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x47 ^ 0x4a]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x7f ^ 0x71]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x83 ^ 0x8c]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x7d ^ 0x6d]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x1d ^ 0xc]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x57 ^ 0x45]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x65 ^ 0x76]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x15 ^ 1]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x2b ^ 0x3e]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x90 ^ 0x86]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0xa8 ^ 0xbf]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x2f ^ 0x37]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x6b ^ 0x72]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0x1f ^ 5]));
        xrayBlocks.add(Block.func_149684_b(encodedStrings[0xc ^ 0x17]));
        ClientMain.instance.configManager.register(new ValueChangeListener(encodedStrings[0x3f ^ 0x23]) {
            @Override
            public void onValueChange() {
                Minecraft.func_71410_x().field_71438_f.func_72712_a();
            }
        });
    }

    @Override
    public void onToggle(final boolean b) {
        mc.field_71438_f.func_72712_a();
    }

    public static boolean isXRayBlock(final Block block) {
        return XRayModule.xrayBlocks.contains(block);
    }

    private static void initStrings() {
        encodedStrings[0xbd ^ 0xa1] = xorKeyedString(keyStrings[0], keyStrings[1]);
        keyStrings[0] = (keyStrings[1] = null);
        encodedStrings[0x76 ^ 0x6d] = xorKeyedSequence(keyStrings[2], keyStrings[3]);
        keyStrings[2] = (keyStrings[3] = null);
        encodedStrings[0xac ^ 0xb6] = xorKeyedChars(keyStrings[4], keyStrings[5]);
        keyStrings[4] = (keyStrings[5] = null);
        encodedStrings[0xa9 ^ 0xb0] = xorKeyedString(keyStrings[6], keyStrings[7]);
        keyStrings[6] = (keyStrings[7] = null);
        encodedStrings[0xc ^ 0x14] = xorKeyedString(keyStrings[8], keyStrings[9]);
        keyStrings[8] = (keyStrings[9] = null);
        encodedStrings[0x3d ^ 0x2a] = shiftDecode(keyStrings[10], keyStrings[11]);
        keyStrings[10] = (keyStrings[11] = null);
        encodedStrings[0x93 ^ 0x85] = shiftDecode(keyStrings[12], keyStrings[13]);
        keyStrings[12] = (keyStrings[13] = null);
        encodedStrings[0x8b ^ 0x9e] = xorKeyedSequence(keyStrings[14], keyStrings[15]);
        keyStrings[14] = (keyStrings[15] = null);
        encodedStrings[0 ^ 0x14] = xorKeyedSequence(keyStrings[16], keyStrings[17]);
        keyStrings[16] = (keyStrings[17] = null);
        encodedStrings[0x85 ^ 0x96] = xorKeyedString(keyStrings[18], keyStrings[19]);
        keyStrings[18] = (keyStrings[19] = null);
        encodedStrings[0x84 ^ 0x96] = xorKeyedChars(keyStrings[20], keyStrings[21]);
        keyStrings[20] = (keyStrings[21] = null);
        encodedStrings[0x8a ^ 0x9b] = xorKeyedChars(keyStrings[22], keyStrings[23]);
        keyStrings[22] = (keyStrings[23] = null);
        encodedStrings[0x87 ^ 0x97] = xorKeyedChars(keyStrings[24], keyStrings[25]);
        keyStrings[24] = (keyStrings[25] = null);
        encodedStrings[0xa5 ^ 0xaa] = shiftDecode(keyStrings[26], keyStrings[27]);
        keyStrings[26] = (keyStrings[27] = null);
        encodedStrings[0x99 ^ 0x97] = shiftDecode(keyStrings[28], keyStrings[29]);
        keyStrings[28] = (keyStrings[29] = null);
        encodedStrings[0xa1 ^ 0xac] = xorKeyedSequence(keyStrings[30], keyStrings[31]);
        keyStrings[30] = (keyStrings[31] = null);
        encodedStrings[0x1c ^ 0x10] = xorKeyedString(keyStrings[32], keyStrings[33]);
        keyStrings[32] = (keyStrings[33] = null);
        encodedStrings[0x8e ^ 0x85] = xorKeyedString(keyStrings[34], keyStrings[35]);
        keyStrings[34] = (keyStrings[35] = null);
        encodedStrings[0xb8 ^ 0xb2] = xorKeyedSequence(keyStrings[36], keyStrings[37]);
        keyStrings[36] = (keyStrings[37] = null);
        encodedStrings[0xbe ^ 0xb7] = xorKeyedString(keyStrings[38], keyStrings[39]);
        keyStrings[38] = (keyStrings[39] = null);
        encodedStrings[0x84 ^ 0x8c] = xorKeyedString(keyStrings[40], keyStrings[41]);
        keyStrings[40] = (keyStrings[41] = null);
        encodedStrings[0x80 ^ 0x87] = shiftDecode(keyStrings[42], keyStrings[43]);
        keyStrings[42] = (keyStrings[43] = null);
        encodedStrings[0x4f ^ 0x49] = shiftDecode(keyStrings[44], keyStrings[45]);
        keyStrings[44] = (keyStrings[45] = null);
        encodedStrings[0xaf ^ 0xaa] = xorKeyedSequence(keyStrings[46], keyStrings[47]);
        keyStrings[46] = (keyStrings[47] = null);
        encodedStrings[0x1c ^ 0x18] = shiftDecode(keyStrings[48], keyStrings[49]);
        keyStrings[48] = (keyStrings[49] = null);
        encodedStrings[0xa8 ^ 0xab] = xorKeyedString(keyStrings[50], keyStrings[51]);
        keyStrings[50] = (keyStrings[51] = null);
        encodedStrings[0x91 ^ 0x93] = shiftDecode(keyStrings[52], keyStrings[53]);
        keyStrings[52] = (keyStrings[53] = null);
        encodedStrings[0xb0 ^ 0xb1] = xorKeyedString(keyStrings[54], keyStrings[55]);
        keyStrings[54] = (keyStrings[55] = null);
        encodedStrings[0] = shiftDecode(keyStrings[56], keyStrings[57]);
        keyStrings[56] = (keyStrings[57] = null);
    }

    private static String xorKeyedString(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }

    private static String xorKeyedChars(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }

    private static String shiftDecode(final String s, final String s2) {
        long n = 0L;
        for (final char c : s2.toCharArray()) {
            n += c;
        }
        final long n2 = n + s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray3 = s.toCharArray();
        for (int length2 = charArray3.length, j = 0; j < length2; ++j) {
            sb.append((char)(charArray3[j] - n2 - s2.length()));
        }
        return sb.toString();
    }

    private static String xorKeyedSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        final String string = charSequence.toString();
        final char[] charArray = string.toCharArray();
        final String string2 = charSequence2.toString();
        final char[] charArray2 = string2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    public static void reverseEncodedStrings() {
        final String[] array = new String[encodedStrings.length];
        int n = 0;
        for (int i = encodedStrings.length - 1; i >= 0; --i, ++n) {
            array[n] = encodedStrings[i];
        }
        encodedStrings = array;
    }

    // Fails class initialisation when the checked class file has been modified
    private static void verifyChecksum() {
        try {
            final InputStream resourceAsStream = AutoLeaveModule.class.getResourceAsStream("/" + AutoLeaveModule.class.getName().replace('.', '/') + ".class");
            final byte[] array = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            while (true) {
                final int read = resourceAsStream.read(array);
                if (read > 0) {
                    instance.update(array, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            resourceAsStream.close();
            final byte[] digest = instance.digest();
            if (!DatatypeConverter.printHexBinary(digest).equals("B956F8E834C5FE63E19EBC212A3E4587")) {
                throw new Throwable("wkKetBI");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        catch (Throwable t) {
            throw XRayModule.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
