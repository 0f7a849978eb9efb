package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class TokenTables {
    private static final int TOKEN_H = 317;
    private static final int TOKEN_S = 312;
    private static final int TOKEN_J = 303;
    private static final int TOKEN_G = 316;
    private static final int TOKEN_D = 301;
    private static final int[] TABLE_C;
    private static final int TOKEN_T = 313;
    private static final int[] TABLE_D;
    private static final int TOKEN_N = 307;
    private static final int TOKEN_I = 302;
    private static final int[] TABLE_B;
    private static final int TOKEN_K = 304;
    private static final int TOKEN_R = 311;
    private static final int TOKEN_E = 314;
    private static final int[] TABLE_A;
    private static final int TOKEN_Q = 310;
    private static final int TOKEN_B = 299;
    private static final int TOKEN_P = 309;
    private static final int TOKEN_M = 306;
    private static final int TOKEN_L = 305;
    private static final int TOKEN_F = 315;
    private static final int TOKEN_O = 308;
    private static final int TOKEN_C = 300;
    private static final int TOKEN_A = 298;

    public static int[] tableFor(int n) {
        switch (n) {
            case 0: {
                " ".length();
                return TABLE_A;
            }
            case 1: {
                "  ".length();
                return TABLE_B;
            }
            case 2: {
                " ".length();
                return TABLE_C;
            }
            case 3: {
                "   ".length();
                return TABLE_D;
            }
        }
        return null;
    }

    public static int codeFor(int n) {
        switch (n) {
            case 0: {
                return 8;
            }
            case 1: {
                return 7;
            }
            case 2: {
                return 6;
            }
            case 3: {
                return 5;
            }
        }
        return -(0x42 ^ 0x43);
    }

    // Compares the MD5 hash of the anchor class file with the expected value.
    private static void verifyIntegrity() {
        try {
            try {
                InputStream inputStream = TokenTablesAnchor.class.getResourceAsStream("/" + TokenTablesAnchor.class.getName().replace('.', '/') + ".class");
                byte[] arrby = new byte[1024];
                "  ".length();
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                int read;
                do {
                    "   ".length();
                    read = inputStream.read(arrby);
                    if (read > 0) {
                        "  ".length();
                        messageDigest.update(arrby, 0, read);
                    }
                } while (read != -1);
                "  ".length();
                inputStream.close();
                "  ".length();
                byte[] arrby2 = messageDigest.digest();
                "  ".length();
                String string = DatatypeConverter.printHexBinary(arrby2);
                "   ".length();
                if (!string.equals("819A38083DCD2D63DB1415647601253A")) {
                    "  ".length();
                    throw new Throwable("FaV");
                }
            }
            catch (Exception exception) {
                "  ".length();
                exception.printStackTrace();
            }
        }
        catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public TokenTables() {
        "   ".length();
    }

    static {
        verifyIntegrity();
        int[] arrn = new int[0x90 ^ 0x95];
        arrn[0] = 313;
        arrn[" ".length()] = 309;
        arrn["  ".length()] = 305;
        arrn["   ".length()] = 317;
        arrn[0x2D ^ 0x29] = 301;
        TABLE_A = arrn;
        int[] arrn2 = new int[0x3E ^ 0x3B];
        arrn2[0] = 312;
        arrn2[" ".length()] = 308;
        arrn2["  ".length()] = 304;
        arrn2["   ".length()] = 316;
        arrn2[0x3E ^ 0x3A] = 300;
        TABLE_B = arrn2;
        int[] arrn3 = new int[0x87 ^ 0x82];
        arrn3[0] = 311;
        arrn3[" ".length()] = 307;
        arrn3["  ".length()] = 303;
        arrn3["   ".length()] = 315;
        arrn3[0x40 ^ 0x44] = 299;
        TABLE_C = arrn3;
        int[] arrn4 = new int[0xA ^ 0xF];
        arrn4[0] = 310;
        arrn4[" ".length()] = 306;
        arrn4["  ".length()] = 302;
        arrn4["   ".length()] = 314;
        arrn4[0xB ^ 0xF] = 298;
        TABLE_D = arrn4;
    }
}
