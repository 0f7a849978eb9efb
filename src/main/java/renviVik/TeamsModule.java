package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.scoreboard.Team;

@ModuleInfo(name = "Teams", description = "Prevents Killaura from attacking teammates.", category = ModuleCategory.MISC)
public class TeamsModule extends Module {

    private final BooleanValue teamCheck = new BooleanValue(strings[0], true);
    private final BooleanValue nameCheck = new BooleanValue(strings[1], true);

    public boolean isTeammate(EntityLivingBase entity) {
        if (minecraft.field_71439_g != null && entity != null) {
            if (teamCheck.get()) {
                if (minecraft.field_71439_g.func_96124_cp() != null && entity.func_96124_cp() != null) {
                    Team myTeam = minecraft.field_71439_g.func_96124_cp();
                    Team targetTeam = entity.func_96124_cp();
                    if (myTeam.func_142054_a(targetTeam)) {
                        return true;
                    }
                }
            }
            if (nameCheck.get()) {
                if (minecraft.field_71439_g.func_145748_c_() != null && entity.func_145748_c_() != null) {
                    String targetName = entity.func_145748_c_().func_150254_d().replace(strings[2], "");
                    String myName = minecraft.field_71439_g.func_145748_c_().func_150254_d().replace(strings[3], "");
                    return targetName.startsWith(strings[4] + myName.charAt(1));
                }
            }
        }
        return false;
    }
    private static String[] strings;
    private static String[] fileParts;


    // Decodes the string table from pairs of parts taken from the source file name, clearing each used part
    private static void decryptStrings() {
        strings[4] = xorSequences(fileParts[0], fileParts[1]);
        fileParts[0] = null;
        fileParts[1] = null;
        strings[3] = xorSequences(fileParts[2], fileParts[3]);
        fileParts[2] = null;
        fileParts[3] = null;
        strings[2] = xorString(fileParts[4], fileParts[5]);
        fileParts[4] = null;
        fileParts[5] = null;
        strings[1] = xorSequences(fileParts[6], fileParts[7]);
        fileParts[6] = null;
        fileParts[7] = null;
        strings[0] = xorString(fileParts[8], fileParts[9]);
        fileParts[8] = null;
        fileParts[9] = null;
    }
    private static String xorString(String str, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            result.append((char) (str.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return result.toString();
    }
    private static String xorSequences(CharSequence s1, CharSequence s2) {
        char[] arr1 = s1.toString().toCharArray();
        char[] arr2 = s2.toString().toCharArray();
        char[] result = new char[arr1.length];
        for (int i = 0; i < arr1.length; i++) {
            result[i] = (char) (arr1[i] ^ arr2[i % arr2.length]);
        }
        return new String(result);
    }
    static {
        verifyHash();
        Exception e = new Exception();
        String fileName = e.getStackTrace()[0].getFileName();
        fileParts = fileName.split("\u205f");
        strings = new String[5];
        decryptStrings();
        reverseStrings();
    }
    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int index = 0;
        for (int i = strings.length - 1; i >= 0; i--) {
            reversed[index] = strings[i];
            index++;
        }
        strings = reversed;
    }

    // Compares the MD5 of the class file with a fixed value and aborts with a Throwable on mismatch
    private static void verifyHash() {
        try {
            try {
                InputStream inputStream = ModuleRegistry.class.getResourceAsStream("/" + ModuleRegistry.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md = MessageDigest.getInstance("MD5");
                int n;
                do {
                    n = inputStream.read(buffer);
                    if (n > 0) {
                        md.update(buffer, 0, n);
                    }
                } while (n != -1);
                inputStream.close();
                byte[] digest = md.digest();
                String md5 = DatatypeConverter.printHexBinary(digest);

                if (!md5.equals("6126F85D42ADD429093E54D9A82844E6")) {
                    throw new Throwable("roDgiVMOW");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
