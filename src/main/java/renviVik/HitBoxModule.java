package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(name = "HitBox", description = "Edit the size of a entity hitbox.", category = ModuleCategory.COMBAT)
public class HitBoxModule extends Module3
{
    public final FloatSetting hitBoxSize;
    private static String[] strings;
    private static String[] fileNameParts;
    
    static {
        verifyChecksum();
        // the encoded string constants are stored in the source file name
        final Exception ex = new Exception();
        final StackTraceElement stackTraceElement = ex.getStackTrace()[0];
        final String[] split = stackTraceElement.getFileName().split(new String(Character.toChars(8287)));
        HitBoxModule.fileNameParts = split;
        HitBoxModule.strings = new String[2];
        decodeStrings();
        reverseStrings();
    }
    
    public HitBoxModule() {
        this.hitBoxSize = new FloatSetting(HitBoxModule.strings[0], 0.4f, 0.0f, 1.0f);
        ClientMain.instance.configManager.register(new HitBoxCommand(this, HitBoxModule.strings[1], null));
    }
    
    private static void decodeStrings() {
        " ".length();
        final String[] strings = HitBoxModule.strings;
        final int n = 0;
        "   ".length();
        final String s = HitBoxModule.fileNameParts[0];
        " ".length();
        HitBoxModule.fileNameParts[0] = null;
        " ".length();
        final String s2 = HitBoxModule.fileNameParts[" ".length()];
        " ".length();
        HitBoxModule.fileNameParts[" ".length()] = null;
        "  ".length();
        strings[" ".length()] = xorCharSequence(s, s2);
        " ".length();
        final String[] strings2 = HitBoxModule.strings;
        "   ".length();
        final String s3 = HitBoxModule.fileNameParts["  ".length()];
        "   ".length();
        HitBoxModule.fileNameParts["  ".length()] = null;
        "  ".length();
        final String s4 = HitBoxModule.fileNameParts["   ".length()];
        " ".length();
        HitBoxModule.fileNameParts["   ".length()] = null;
        " ".length();
        strings2[n] = decodeXor(s3, s4);
    }
    
    private static String decodeXor(final String s, final String s2) {
        " ".length();
        final char[] charArray = s.toCharArray();
        " ".length();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = charArray;
        final char[] array2 = array;
        final char[] array3 = new char[array.length];
        int i = 0;
        while (i < charArray.length) {
            final char[] array4 = array3;
            final int n = i;
            final int n2 = i;
            final char[] array5 = charArray;
            final int n3 = i;
            final int n4 = i;
            final char c = array5[n3];
            final char[] array6 = charArray2;
            final int n5 = i;
            final int n6 = i;
            final char[] array7 = charArray2;
            final int n7 = i;
            final int n8 = i;
            array4[n] = (char)(c ^ array6[n5 % array7.length]);
            ++i;
        }
        "   ".length();
        final String s3 = new String(array3);
        return s3;
    }
    
    private static String xorCharSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        "   ".length();
        final String string = charSequence.toString();
        " ".length();
        final char[] charArray = string.toCharArray();
        " ".length();
        final String string2 = charSequence2.toString();
        "   ".length();
        final char[] charArray2 = string2.toCharArray();
        final char[] array = charArray;
        final char[] array2 = array;
        final char[] array3 = new char[array.length];
        int i = 0;
        while (i < charArray.length) {
            final char[] array4 = array3;
            final int n = i;
            final int n2 = i;
            final char[] array5 = charArray;
            final int n3 = i;
            final int n4 = i;
            final char c = array5[n3];
            final char[] array6 = charArray2;
            final int n5 = i;
            final int n6 = i;
            final char[] array7 = charArray2;
            final int n7 = i;
            final int n8 = i;
            array4[n] = (char)(c ^ array6[n5 % array7.length]);
            ++i;
            if (4 != 4) {
                throw null;
            }
        }
        "  ".length();
        final String s = new String(array3);
        return s;
    }
    
    public static void reverseStrings() {
        " ".length();
        final String[] array = new String[HitBoxModule.strings.length];
        int n = 0;
        " ".length();
        int i = HitBoxModule.strings.length - " ".length();
        while (i >= 0) {
            final int n2 = n;
            final int n3 = n;
            " ".length();
            final String[] array2 = array;
            final int n4 = i;
            final int n5 = i;
            final String[] array3 = HitBoxModule.strings;
            final int n6 = i;
            final int n7 = i;
            array2[n] = array3[i];
            ++n;
            --i;
            if (4 <= 1) {
                throw null;
            }
        }
        "  ".length();
        HitBoxModule.strings = array;
    }
    
    // Compares the MD5 of the ChecksumSource class file; a mismatch aborts class initialisation.
    private static void verifyChecksum() {
        try {
            try {
                final Class<ChecksumSource> clazz = ChecksumSource.class;
                "  ".length();
                final StringBuilder sb = new StringBuilder();
                " ".length();
                final StringBuilder sb2 = sb.append("/");
                final Class<ChecksumSource> clazz2 = ChecksumSource.class;
                "  ".length();
                final StringBuilder sb3 = sb2;
                final String s = clazz2.getName();
                " ".length();
                final StringBuilder sb4 = sb3.append(s.replace('.', '/'));
                "  ".length();
                final StringBuilder sb5 = sb4;
                final String s2 = ".class";
                " ".length();
                final String string = sb5.append(s2).toString();
                " ".length();
                final InputStream asStream = clazz.getResourceAsStream(string);
                final byte[] array = new byte[1024];
                "  ".length();
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    "  ".length();
                    read = asStream.read(array);
                    if (read > 0) {
                        "   ".length();
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                "  ".length();
                asStream.close();
                "  ".length();
                final String hex = DatatypeConverter.printHexBinary(instance.digest());
                "  ".length();
                if (!hex.equals("F1F756E92E5E3E725152369F221788E8")) {
                    "   ".length();
                    throw new Throwable("FFbSxFeWe");
                }
            }
            catch (Exception ex) {
                "  ".length();
                ex.printStackTrace();
                return;
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    private static < T extends Throwable > RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    static class HitBoxCommand extends Command
    {
        final HitBoxModule module;
        private static String[] strings;
        private static String[] fileNameParts;
        
        static {
            // the encoded string constants are stored in the source file name
            final Exception ex = new Exception();
            final StackTraceElement stackTraceElement = ex.getStackTrace()[0];
            final String[] split = stackTraceElement.getFileName().split(new String(Character.toChars(8287)));
            HitBoxCommand.fileNameParts = split;
            HitBoxCommand.strings = new String[6];
            decodeStrings();
            reverseStrings();
        }
        
        HitBoxCommand(final HitBoxModule module, final String name, final String[] aliases) {
            super(name, aliases);
            this.module = module;
        }
        
        @Override
        public void execute(final String[] array) {
            if (array.length > 1) {
                final String s = array[1];
                " ".length();
                if (s.equalsIgnoreCase(HitBoxCommand.strings[0])) {
                    if (array.length > 2) {
                        try {
                            final float float1 = Float.parseFloat(array[2]);
                            " ".length();
                            this.module.hitBoxSize.setValue(float1);
                            " ".length();
                            this.sendMessage(new StringBuilder().append(HitBoxCommand.strings[1]).append(float1).append(HitBoxCommand.strings[2]).toString());
                            " ".length();
                            this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(HitBoxCommand.strings[3]), 1.0f));
                        }
                        catch (NumberFormatException ex) {
                            "   ".length();
                            this.showUsage();
                        }
                        return;
                    }
                    "   ".length();
                    this.sendError(HitBoxCommand.strings[4]);
                    return;
                }
            }
            "  ".length();
            this.sendError(HitBoxCommand.strings[5]);
        }
        
        private static void decodeStrings() {
            final String[] strings = HitBoxCommand.strings;
            final String s = HitBoxCommand.fileNameParts[0];
            HitBoxCommand.fileNameParts[0] = null;
            final String s1 = HitBoxCommand.fileNameParts[1];
            HitBoxCommand.fileNameParts[1] = null;
            strings[5] = decodeShift(s, s1);
            final String[] strings1 = HitBoxCommand.strings;
            final String s2 = HitBoxCommand.fileNameParts[2];
            HitBoxCommand.fileNameParts[2] = null;
            final String s3 = HitBoxCommand.fileNameParts[3];
            HitBoxCommand.fileNameParts[3] = null;
            strings1[4] = xorWithBuilder(s2, s3);
            final String[] strings2 = HitBoxCommand.strings;
            final String s4 = HitBoxCommand.fileNameParts[4];
            HitBoxCommand.fileNameParts[4] = null;
            final String s5 = HitBoxCommand.fileNameParts[5];
            HitBoxCommand.fileNameParts[5] = null;
            strings2[3] = xorChars(s4, s5);
            final String[] strings3 = HitBoxCommand.strings;
            final String s6 = HitBoxCommand.fileNameParts[6];
            HitBoxCommand.fileNameParts[6] = null;
            final String s7 = HitBoxCommand.fileNameParts[7];
            HitBoxCommand.fileNameParts[7] = null;
            strings3[2] = xorChars(s6, s7);
            final String[] strings4 = HitBoxCommand.strings;
            final String s8 = HitBoxCommand.fileNameParts[8];
            HitBoxCommand.fileNameParts[8] = null;
            final String s9 = HitBoxCommand.fileNameParts[9];
            HitBoxCommand.fileNameParts[9] = null;
            strings4[1] = decodeShift(s8, s9);
            final String[] strings5 = HitBoxCommand.strings;
            final String s10 = HitBoxCommand.fileNameParts[10];
            HitBoxCommand.fileNameParts[10] = null;
            final String s11 = HitBoxCommand.fileNameParts[11];
            HitBoxCommand.fileNameParts[11] = null;
            strings5[0] = decodeShift(s10, s11);
        }
        
        private static String xorWithBuilder(final String s, final String s2) {
            final char[] key = s2.toCharArray();
            final StringBuilder builder = new StringBuilder();
            int i = 0;
            while (i < s.length()) {
                final char c = (char)(s.charAt(i) ^ key[i % key.length]);
                builder.append(c);
                ++i;
            }
            return builder.toString();
        }
        
        private static String xorChars(final String s, final String s2) {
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
        
        // shifts every character down by the key's character sum plus twice its length
        private static String decodeShift(final String s, final String s2) {
            long sum = 0L;
            for (final char c : s2.toCharArray()) {
                sum += (long) c;
            }
            sum += (long) s2.length();
            final StringBuilder builder = new StringBuilder();
            for (final char c : s.toCharArray()) {
                final char c1 = (char) (int) (c - sum - s2.length());
                builder.append(c1);
            }
            return builder.toString();
        }
        
        public static void reverseStrings() {
            final String[] array = new String[HitBoxCommand.strings.length];
            int n = 0;
            int i = HitBoxCommand.strings.length - 1;
            while (i >= 0) {
                array[n] = HitBoxCommand.strings[i];
                ++n;
                --i;
            }
            HitBoxCommand.strings = array;
        }
    }
}
