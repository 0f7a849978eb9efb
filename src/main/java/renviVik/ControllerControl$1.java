/*
 * Defines the controller-index setting that ControllerControl builds. When the index changes while
 * a player exists, it posts a chat message naming the newly chosen controller. Before that can
 * happen, the static block checks an MD5 of the l1ll1l1 class file. It then splits the class's
 * recorded source-file name into an encoded text and a key, decodes that text into the one-entry
 * string table, and reverses the table.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import lombok.SneakyThrows;

import org.lwjgl.input.Controllers;

class ControllerControl$1 extends IntRangeSetting {
    final ControllerControl module;

    ControllerControl$1(ControllerControl module, String s, int i, int i1, int i2) {
        super(s, i, i1, i2);
        this.module = module;
    }

    @Override
    protected void onChanged(Object oldValue, Object newValue) {
        // The casts unbox the boxed values. The message is skipped before a player exists and when
        // the setting is set to the value it already held.
        if (ControllerControl.getMinecraft().field_71439_g != null && (int) oldValue != (int) newValue)
            ChatLogger.displayMessage(stringTable[0] + Controllers.getController((int) newValue).getName());
    }

    /**
     * Both fields are declared above the static block, so their null initializers run first; if
     * they came after it, they would wipe the decoded table.
     */
    private static String[] stringTable = null;
    private static String[] pendingStrings = null;

    /**
     * Decodes all strings this class uses into the string table
     */
    private static void decodeStrings() {
        String encoded = pendingStrings[0];
        pendingStrings[0] = null;
        String key = pendingStrings[1];
        pendingStrings[1] = null;
        stringTable[0] = decodeShifted(encoded, key);
    }

    /**
     * The offset is the sum of the key's chars plus the key length, and each char is shifted down
     * by that offset plus the key length again. For key "ab": 97 + 98 + 2 = 197, so every char
     * drops by 199.
     */
    private static String decodeShifted(String s, String s1) {
        long offset = 0;
        for (char k : s1.toCharArray()) {
            offset += k;
        }
        offset += s1.length();
        final StringBuilder builder = new StringBuilder();
        for (char c : s.toCharArray()) {
            builder.append((char) (c - offset - s1.length()));
        }
        return builder.toString();
    }

    static {
        // Check integrity first
        checkIntegrity();

        // The first stack frame belongs to this static initializer, so its file name is the
        // class's recorded source name, which is split on U+205F into the encoded text and its
        // key.
        pendingStrings = new Exception().getStackTrace()[0] .getFileName().split("\u205f");
        
        stringTable = new String[1];

        // Start string-loader
        decodeStrings();

        // The strings are decoded in reverse order
        reverseStringTable();
    }
    /**
     * Reverses the string table to be in the right order
     */
    public static void reverseStringTable() {
        final String[] newTable = new String[stringTable.length];
        // With one entry, i and f both start at 0, so the table is copied unchanged.
        for (int i = 0, f = stringTable.length - 1; f >= 0; ++i, --f) {
            newTable[i] = stringTable[f];
        }
        stringTable = newTable;
    }


    /**
     * Compares the MD5 hash of the l1ll1l1 class file with the expected one
     */
    @SneakyThrows
    private static void checkIntegrity() {
        try {
            InputStream inputStream = l1ll1l1.class.getResourceAsStream("/" + l1ll1l1.class.getName().replace('.', '/') + ".class");

            byte[] buffer = new byte[1024];
            int read;

            MessageDigest digest = MessageDigest.getInstance("MD5");
            do {
                read = inputStream.read(buffer);
                if (read > 0)
                    digest.update(buffer, 0, read);
            } while (read != -1);

            inputStream.close();

            byte[] key = digest.digest();
            String check = DatatypeConverter.printHexBinary(key);
            // A Throwable is not an Exception, so this escapes the catch below and aborts class
            // initialization; a read or digest failure is only printed.
            if (!check.equals("BEEB8BDDA695644A71172C3B48D3EF26")) {
                throw new Throwable("WupyXrGjT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
