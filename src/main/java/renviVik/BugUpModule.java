package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.network.play.client.C03PacketPlayer;

@ModuleInfo(name = "BugUp", description = "Allows you to bugup.", category = ModuleCategory.MOVEMENT)
public class BugUpModule extends Module
{
    private final ModeSetting modeValue;
    private final FloatSetting rangeValue;
    private double lastX;
    private double lastY;
    private double lastZ;
    private static String[] stringTable;
    private static String[] pendingStrings;
    
    public BugUpModule() {
        this.modeValue = new ModeSetting(BugUpModule.stringTable[0], new String[] { BugUpModule.stringTable[1], BugUpModule.stringTable[2], BugUpModule.stringTable[3] }, BugUpModule.stringTable[4]);
        this.rangeValue = new FloatSetting(BugUpModule.stringTable[5], 2.0f, 1.0f, 5.0f);
    }
    
    @Override
    public void reset() {
        this.lastX = 0.0;
        this.lastY = 0.0;
        this.lastZ = 0.0;
    }
    
    @EventHandler
    public void onMotion(final ClassIntegrityVerifier verifier) {
        if (!isEnabled()) {
            return;
        }
        if (BugUpModule.mc.field_71439_g.field_70122_E) {
            this.lastX = BugUpModule.mc.field_71439_g.field_70165_t;
            this.lastY = BugUpModule.mc.field_71439_g.field_70163_u;
            this.lastZ = BugUpModule.mc.field_71439_g.field_70161_v;
        }
        if (BugUpModule.mc.field_71439_g.field_70143_R > this.rangeValue.get().floatValue()) {
            final String mode = this.modeValue.get().toLowerCase();
            int action = -1;
            switch (mode.hashCode()) {
                case -1718744413: {
                    if (mode.equals(BugUpModule.stringTable[8])) {
                        action = 2;
                    }
                    break;
                }
                case -757065121: {
                    if (mode.equals(BugUpModule.stringTable[7])) {
                        action = 1;
                    }
                    break;
                }
                case -198873454: {
                    if (mode.equals(BugUpModule.stringTable[6])) {
                        action = 0;
                    }
                    break;
                }
            }
            switch (action) {
                case 0: {
                    BugUpModule.mc.field_71439_g.func_70634_a(this.lastX, this.lastY, this.lastZ);
                    BugUpModule.mc.field_71439_g.field_70143_R = 0.0f;
                    BugUpModule.mc.field_71439_g.field_70181_x = 0.0;
                    break;
                }
                case 1: {
                    BugUpModule.mc.field_71439_g.field_70181_x += 0.1;
                    BugUpModule.mc.field_71439_g.field_70143_R = 0.0f;
                    break;
                }
                case 2: {
                    MinecraftReflection.sendPacket(new C03PacketPlayer(true));
                    break;
                }
            }
        }
    }
    
    // Decodes the string pairs taken from the source file name into the string table, clearing each pair once used.
    private static void decryptStrings() {
        final String first0 = BugUpModule.pendingStrings[0];
        BugUpModule.pendingStrings[0] = null;
        final String second0 = BugUpModule.pendingStrings[1];
        BugUpModule.pendingStrings[1] = null;
        BugUpModule.stringTable[8] = xorStrings(first0, second0);
        final String first1 = BugUpModule.pendingStrings[2];
        BugUpModule.pendingStrings[2] = null;
        final String second1 = BugUpModule.pendingStrings[3];
        BugUpModule.pendingStrings[3] = null;
        BugUpModule.stringTable[7] = xorDecode(first1, second1);
        final String first2 = BugUpModule.pendingStrings[4];
        BugUpModule.pendingStrings[4] = null;
        final String second2 = BugUpModule.pendingStrings[5];
        BugUpModule.pendingStrings[5] = null;
        BugUpModule.stringTable[6] = xorDecode(first2, second2);
        final String first3 = BugUpModule.pendingStrings[6];
        BugUpModule.pendingStrings[6] = null;
        final String second3 = BugUpModule.pendingStrings[7];
        BugUpModule.pendingStrings[7] = null;
        BugUpModule.stringTable[5] = xorDecode(first3, second3);
        final String first4 = BugUpModule.pendingStrings[8];
        BugUpModule.pendingStrings[8] = null;
        final String second4 = BugUpModule.pendingStrings[9];
        BugUpModule.pendingStrings[9] = null;
        BugUpModule.stringTable[4] = xorDecrypt(first4, second4);
        final String first5 = BugUpModule.pendingStrings[10];
        BugUpModule.pendingStrings[10] = null;
        final String second5 = BugUpModule.pendingStrings[11];
        BugUpModule.pendingStrings[11] = null;
        BugUpModule.stringTable[3] = xorDecode(first5, second5);
        final String first6 = BugUpModule.pendingStrings[12];
        BugUpModule.pendingStrings[12] = null;
        final String second6 = BugUpModule.pendingStrings[13];
        BugUpModule.pendingStrings[13] = null;
        BugUpModule.stringTable[2] = xorDecode(first6, second6);
        final String first7 = BugUpModule.pendingStrings[14];
        BugUpModule.pendingStrings[14] = null;
        final String second7 = BugUpModule.pendingStrings[15];
        BugUpModule.pendingStrings[15] = null;
        BugUpModule.stringTable[1] = xorDecode(first7, second7);
        final String first8 = BugUpModule.pendingStrings[16];
        BugUpModule.pendingStrings[16] = null;
        final String second8 = BugUpModule.pendingStrings[17];
        BugUpModule.pendingStrings[17] = null;
        BugUpModule.stringTable[0] = subtractDecrypt(first8, second8);
    }
    
    private static String xorDecrypt(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }
    
    private static String xorDecode(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    // Shifts each character down by the key's character sum plus twice its length.
    private static String subtractDecrypt(final String s, final String s2) {
        long n = 0L;
        final char[] charArray;
        final int length = (charArray = s2.toCharArray()).length;
        for (int i = 0; i < length; ++i) {
            n += charArray[i];
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2;
        final int length2 = (charArray2 = s.toCharArray()).length;
        for (int j = 0; j < length2; ++j) {
            final char c = charArray2[j];
            sb.append((char)(c - n - s2.length()));
        }
        return sb.toString();
    }
    
    private static String xorStrings(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    public static void reverseStringTable() {
        final String[] stringTable = new String[BugUpModule.stringTable.length];
        int n = 0;
        for (int i = BugUpModule.stringTable.length - 1; i >= 0; --i) {
            stringTable[n++] = BugUpModule.stringTable[i];
        }
        BugUpModule.stringTable = stringTable;
    }
    
    // Compares the MD5 of the ConfigManager class file against a fixed hash.
    private static void verifyClassHash() {
        try {
            try {
                final Class clazz = ConfigManager.class;
                final String s = new StringBuilder().append("/").append(ConfigManager.class.getName().replace('.', '/')).append(".class").toString();
                final InputStream resourceAsStream = clazz.getResourceAsStream(s);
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
                final String printHexBinary = DatatypeConverter.printHexBinary(instance.digest());
                if (!printHexBinary.equals("32A02C1F1303AB6DDFCC3A29CDC069AD")) {
                    throw new Throwable("hzhtkQoFL");
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    static {
        verifyClassHash();
        BugUpModule.pendingStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        BugUpModule.stringTable = new String[9];
        decryptStrings();
        reverseStringTable();
    }
}
