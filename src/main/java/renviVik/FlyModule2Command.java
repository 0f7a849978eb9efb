package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * Chat command that sets the owning module's mode and three float values, confirming each change
 * in chat with a sound.
 */
class FlyModule2Command extends Command {

    private static String[] strings;
    private static String[] splitParts;
    final FlyModule2 owner;

    static {
        // Runs before the strings are built. A digest mismatch raises a Throwable that escapes
        // this initializer, so the class fails to load.
        verifyChecksum();
        // The encoded string parts are taken from the source file name in the stack trace
        Exception exc = new Exception();
        // Frame 0 is this static initializer, so the file name is this class's own.
        StackTraceElement stackTraceElement = exc.getStackTrace()[0];
        // Split on U+205F. initStrings reads parts 0 to 45, so fewer than 46 parts throws
        // ArrayIndexOutOfBoundsException. If no file name is recorded, getFileName returns null
        // and this throws.
        String[] split = stackTraceElement.getFileName().split("\u205f");
        splitParts = split;
        // The 23 slots cover indices 0 to 22, which handleArgs uses.
        strings = new String[23];
        initStrings();
        // This must follow initStrings, which fills the table from the top down. After reversal,
        // strings[k] comes from parts 2k and 2k+1, so strings[0] comes from parts 0 and 1.
        reverseStrings();
    }

    FlyModule2Command(FlyModule2 flyModule2, String str, String[] strArr) {
        super(str, strArr);
        this.owner = flyModule2;
    }

    @Override
    public void handleArgs(String[] strArr) {
        // The subcommand is at index 1 and its value at index 2. A missing or unmatched subcommand
        // falls through to the final error.
        if (strArr.length > 1) {
            if (strArr[1].equalsIgnoreCase(strings[0])) {
                // The mode is stored only if isValid accepts it, and it is stored lowercase.
                if (strArr.length > 2 && FlyModule2.getModeSetting(this.owner).isValid(strArr[2])) {
                    FlyModule2.getModeSetting(this.owner).setValue(strArr[2].toLowerCase());
                    // currentMode is read back after setValue, so the message shows the setting's
                    // held value.
                    chat(new StringBuilder().append(strings[1]).append(FlyModule2.getModeSetting(this.owner).currentMode.toUpperCase()).append(strings[2]).toString());
                    this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[3]), 1.0F));
                    return;
                }
                sendError(new StringBuilder().append(strings[4]).append(Strings.join(FlyModule2.getModeSetting(this.owner).modes, strings[5])).append(strings[6]).toString());
                return;
            }
            if (strArr[1].equalsIgnoreCase(strings[7])) {
                if (strArr.length > 2) {
                    try {
                        // There is no range check here. A non-numeric value leads to sendUsage,
                        // not sendError.
                        float value = Float.parseFloat(strArr[2]);
                        FlyModule2.getFirstFloat(this.owner).setValue(value);
                        chat(new StringBuilder().append(strings[8]).append(value).append(strings[9]).toString());
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[10]), 1.0F));
                    } catch (NumberFormatException unused) {
                        sendUsage();
                    }
                    return;
                }
                sendError(strings[11]);
                return;
            }
            if (strArr[1].equalsIgnoreCase(strings[12])) {
                if (strArr.length > 2) {
                    try {
                        float value = Float.parseFloat(strArr[2]);
                        FlyModule2.getSecondFloat(this.owner).setValue(value);
                        chat(new StringBuilder().append(strings[13]).append(value).append(strings[14]).toString());
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[15]), 1.0F));
                    } catch (NumberFormatException unused2) {
                        sendUsage();
                    }
                    return;
                }
                sendError(strings[16]);
                return;
            }
            if (strArr[1].equalsIgnoreCase(strings[17])) {
                if (strArr.length > 2) {
                    try {
                        float value = Float.parseFloat(strArr[2]);
                        FlyModule2.getThirdFloat(this.owner).setValue(value);
                        chat(new StringBuilder().append(strings[18]).append(value).append(strings[19]).toString());
                        this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[20]), 1.0F));
                    } catch (NumberFormatException unused3) {
                        sendUsage();
                    }
                    return;
                }
                sendError(strings[21]);
                return;
            }
        }
        sendError(strings[22]);
    }

    /**
     * Each entry is decoded from two consecutive parts. Every part is nulled once read, so
     * splitParts keeps none of them.
     */
    private static void initStrings() {
        String str = splitParts[0];
        splitParts[0] = null;
        String str2 = splitParts[1];
        splitParts[1] = null;
        strings[22] = xorDecode(str, str2);
        String str3 = splitParts[2];
        splitParts[2] = null;
        String str4 = splitParts[3];
        splitParts[3] = null;
        strings[21] = xorDecodeSeq(str3, str4);
        String str5 = splitParts[4];
        splitParts[4] = null;
        String str6 = splitParts[5];
        splitParts[5] = null;
        strings[20] = shiftDecode(str5, str6);
        String str7 = splitParts[6];
        splitParts[6] = null;
        String str8 = splitParts[7];
        splitParts[7] = null;
        strings[19] = shiftDecode(str7, str8);
        String str9 = splitParts[8];
        splitParts[8] = null;
        String str10 = splitParts[9];
        splitParts[9] = null;
        strings[18] = xorDecode(str9, str10);
        String str11 = splitParts[10];
        splitParts[10] = null;
        String str12 = splitParts[11];
        splitParts[11] = null;
        strings[17] = shiftDecode(str11, str12);
        String str13 = splitParts[12];
        splitParts[12] = null;
        String str14 = splitParts[13];
        splitParts[13] = null;
        strings[16] = shiftDecode(str13, str14);
        String str15 = splitParts[14];
        splitParts[14] = null;
        String str16 = splitParts[15];
        splitParts[15] = null;
        strings[15] = xorDecodeSeq(str15, str16);
        String str17 = splitParts[16];
        splitParts[16] = null;
        String str18 = splitParts[17];
        splitParts[17] = null;
        strings[14] = shiftDecode(str17, str18);
        String str19 = splitParts[18];
        splitParts[18] = null;
        String str20 = splitParts[19];
        splitParts[19] = null;
        strings[13] = shiftDecode(str19, str20);
        String str21 = splitParts[20];
        splitParts[20] = null;
        String str22 = splitParts[21];
        splitParts[21] = null;
        strings[12] = xorDecodeSeq(str21, str22);
        String str23 = splitParts[22];
        splitParts[22] = null;
        String str24 = splitParts[23];
        splitParts[23] = null;
        strings[11] = xorDecodeSeq(str23, str24);
        String str25 = splitParts[24];
        splitParts[24] = null;
        String str26 = splitParts[25];
        splitParts[25] = null;
        strings[10] = shiftDecode(str25, str26);
        String str27 = splitParts[26];
        splitParts[26] = null;
        String str28 = splitParts[27];
        splitParts[27] = null;
        strings[9] = shiftDecode(str27, str28);
        String str29 = splitParts[28];
        splitParts[28] = null;
        String str30 = splitParts[29];
        splitParts[29] = null;
        strings[8] = xorDecodeKey(str29, str30);
        String str31 = splitParts[30];
        splitParts[30] = null;
        String str32 = splitParts[31];
        splitParts[31] = null;
        strings[7] = xorDecode(str31, str32);
        String str33 = splitParts[32];
        splitParts[32] = null;
        String str34 = splitParts[33];
        splitParts[33] = null;
        strings[6] = xorDecode(str33, str34);
        String str35 = splitParts[34];
        splitParts[34] = null;
        String str36 = splitParts[35];
        splitParts[35] = null;
        strings[5] = xorDecode(str35, str36);
        String str37 = splitParts[36];
        splitParts[36] = null;
        String str38 = splitParts[37];
        splitParts[37] = null;
        strings[4] = xorDecodeSeq(str37, str38);
        String str39 = splitParts[38];
        splitParts[38] = null;
        String str40 = splitParts[39];
        splitParts[39] = null;
        strings[3] = xorDecodeSeq(str39, str40);
        String str41 = splitParts[40];
        splitParts[40] = null;
        String str42 = splitParts[41];
        splitParts[41] = null;
        strings[2] = xorDecode(str41, str42);
        String str43 = splitParts[42];
        splitParts[42] = null;
        String str44 = splitParts[43];
        splitParts[43] = null;
        strings[1] = xorDecode(str43, str44);
        String str45 = splitParts[44];
        splitParts[44] = null;
        String str46 = splitParts[45];
        splitParts[45] = null;
        strings[0] = shiftDecode(str45, str46);
    }

    /**
     * The key repeats by index modulo its length, and the output has the first argument's length.
     * An empty key throws ArithmeticException from % 0.
     */
    private static String xorDecode(String str, String str2) {
        char[] cArr = str2.toCharArray();
        StringBuilder sb = new StringBuilder();
        int a = 0;
        while (a < str.length()) {
            sb.append((char) (str.charAt(a) ^ cArr[a % cArr.length]));
            a++;
        }
        return sb.toString();
    }

    /**
     * Same rule as xorDecode, with the result built in a char array of the input's length.
     */
    private static String xorDecodeKey(String str, String str2) {
        char[] cArr = str.toCharArray();
        char[] charArr = str2.toCharArray();
        char[] charArr2 = new char[cArr.length];
        for (int a = 0; a < cArr.length; a++) {
            charArr2[a] = (char) (cArr[a] ^ charArr[a % charArr.length]);
        }
        return new String(charArr2);
    }

    /**
     * Every char is reduced by the key's char sum plus twice its length. For key "ab" that is 97 +
     * 98 + 2 + 2 = 199. The cast to char wraps modulo 65536.
     */
    private static String shiftDecode(String str, String str2) {
        long j = 0;
        for (char c : str2.toCharArray()) {
            j += (long) c;
        }
        long jLength = j + ((long) str2.length());
        StringBuilder sb = new StringBuilder();
        for (char c2 : str.toCharArray()) {
            sb.append((char) ((int) (((long) c2) - jLength - str2.length())));
        }
        return sb.toString();
    }

    /**
     * Same rule as xorDecodeKey, taking any CharSequence.
     */
    private static String xorDecodeSeq(CharSequence charSequence, CharSequence charSequence2) {
        char[] charArr = charSequence.toString().toCharArray();
        char[] charArr2 = charSequence2.toString().toCharArray();
        char[] charArr3 = new char[charArr.length];
        for (int a = 0; a < charArr.length; a++) {
            charArr3[a] = (char) (charArr[a] ^ charArr2[a % charArr2.length]);
        }
        return new String(charArr3);
    }

    /**
     * Replaces strings with a new array holding the same entries in reverse order.
     */
    public static void reverseStrings() {
        String[] strArr = new String[strings.length];
        int i = 0;
        for (int length = strings.length - 1; length >= 0; length--) {
            i++;
            strArr[i - 1] = strings[length];
        }
        strings = strArr;
    }

    // Compares the MD5 of the HoverFly class file with a fixed hash
    private static void verifyChecksum() {
        try {
            try {
                // Hashes the raw bytes of HoverFly's class file as found on the classpath.
                InputStream resourceAsStream = HoverFly.class.getResourceAsStream(new StringBuilder().append("/").append(HoverFly.class.getName().replace('.', '/')).append(".class").toString());
                byte[] bArr = new byte[1024];
                MessageDigest instance = MessageDigest.getInstance("MD5");
                int i;
                do {
                    i = resourceAsStream.read(bArr);
                    if (i > 0) {
                        instance.update(bArr, 0, i);
                    }
                } while (i != -1);
                resourceAsStream.close();
                String strPrintHexBinary = DatatypeConverter.printHexBinary(instance.digest());
                // printHexBinary yields uppercase hex, and equals is case-sensitive.
                if (!strPrintHexBinary.equals("1A84BD3235A91EA4B47346590E423F11")) {
                    // Throwable is not an Exception, so the inner catch skips it and the outer
                    // catch rethrows it.
                    throw new Throwable("UlbuUEKj");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is unchecked, so the throwable is rethrown unwrapped without being declared.
     * The return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
