package renviVik;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name = "ClickGUI", description = "Opens the ClickGUI.", category = ModuleCategory.RENDER, keyBind = 54, enabled = false)
public class ClickGuiModule extends Module3 {

    private final ModuleSettings modeValue;
    private final FloatSetting floatValue;
    private final IntRangeSetting sizeValue;

    private static final IntRangeSetting red;
    private static final IntRangeSetting green;
    private static final IntRangeSetting blue;
    private static final BooleanSetting rainbow;

    /**
     * Returns a fresh rainbow colour on every call while the toggle is on; otherwise builds the
     * colour from the three shared channel settings, each kept in 0..255 by its range, so the
     * Color constructor accepts them.
     */
    public static Color getColor() {
        return rainbow.get() ? ColorUtils.getRainbowColor() : new Color(red.get(), green.get(), blue.get());
    }

    public ClickGuiModule() {
        final String[] modes = {strings[1], strings[2], strings[3]};

        // The mode setting offers three choices taken from table slots 1 to 3, with slot 4 as its
        // starting value.
        modeValue = new ModuleSettings(strings[0], modes, strings[4]) {
            @Override
            protected void onChanged(String oldValue, String newValue) {
                // While the module is active, a mode change reruns onEnable, so the new renderer
                // is installed and the menu reopens straight away.
                if (getState()) onEnable();
            }
        };

        floatValue = new ColorSettings$2(this, strings[5], 1F, 0.7F, 2F);
        sizeValue = new ColorSettings$3(this, strings[6], 15, 1, 20);

        // Every construction registers one more command with the config manager, bound to this
        // instance.
        ClientMain.instance.configManager.register(new ClickGuiCommand(this, strings[7], null));
    }

    @Override
    public void onEnable() {
        // The stored mode is lower-cased before comparing, so the table entries in slots 8 to 10
        // match only if they are themselves lower case; when none matches, the renderer set
        // earlier stays in place and the menu still opens.
        String mode = modeValue.get().toLowerCase();
        if (mode.equals(strings[8])) {
            MenuScreen.setRenderer(new HudRenderer());
        } else if (mode.equals(strings[9])) {
            MenuScreen.setRenderer(new HudRenderer2());
        } else if (mode.equals(strings[10])) {
            MenuScreen.setRenderer(new HudEditScreen());
        }

        // The renderer is chosen before the screen is built and shown, so the new screen starts
        // with the selected renderer.
        mc.func_147108_a(new MenuScreen());
    }

    /**
     * Static accessors give code outside the class access to the private per-instance settings.
     */
    static ModuleSettings getModeValue(ClickGuiModule module) {
        return module.modeValue;
    }

    static FloatSetting getFloatValue(ClickGuiModule module) {
        return module.floatValue;
    }

    static IntRangeSetting getSizeValue(ClickGuiModule module) {
        return module.sizeValue;
    }

    /**
     * Filled by the static block, which runs after these declarations; fields with initialisers
     * placed before the block would see null here.
     */
    private static String[] strings;
    private static String[] fileNameParts;

    static {
        // Runs before any string is built, so a failed check stops class initialisation before the
        // settings exist.
        checkClassDigest();
        // The encrypted string parts are carried in the source file name
        String fileName = new Exception().getStackTrace()[0].getFileName();
        // The name must split into at least 30 parts on U+205F; initStrings reads them in pairs,
        // indices 0 to 29.
        fileNameParts = fileName.split("\u205f");
        strings = new String[15];
        initStrings();
        // After the reversal, the value written to slot 14 by initStrings sits in slot 0, slot 13
        // in slot 1, and so on.
        initStringTable();
        // Slots 11 to 14 are read once for the static setting names and then nulled, so later code
        // can use only slots 0 to 10.
        String name = strings[11];
        strings[11] = null;
        red = new IntRangeSetting(name, 0, 0, 255);
        name = strings[12];
        strings[12] = null;
        green = new IntRangeSetting(name, 160, 0, 255);
        name = strings[13];
        strings[13] = null;
        blue = new IntRangeSetting(name, 255, 0, 255);
        name = strings[14];
        strings[14] = null;
        rainbow = new BooleanSetting(name, false);
    }

    /**
     * Each pair is an encoded text and its key; both parts are nulled after use, and results are
     * written from slot 14 down to slot 0, which initStringTable then flips.
     */
    private static void initStrings() {
        String encryptedStr0 = fileNameParts[0];
        String key0 = fileNameParts[1];
        fileNameParts[0] = null;
        fileNameParts[1] = null;
        strings[14] = xorWithKey(encryptedStr0, key0);
        
        String encryptedStr1 = fileNameParts[2];
        String checksumKey1 = fileNameParts[3];
        fileNameParts[2] = null;
        fileNameParts[3] = null;
        strings[13] = subtractChecksum(encryptedStr1, checksumKey1);
        
        String encryptedStr2 = fileNameParts[4];
        String checksumKey2 = fileNameParts[5];
        fileNameParts[4] = null;
        fileNameParts[5] = null;
        strings[12] = subtractChecksum(encryptedStr2, checksumKey2);
        
        String encryptedStr3 = fileNameParts[6];
        String xorStr3 = fileNameParts[7];
        fileNameParts[6] = null;
        fileNameParts[7] = null;
        strings[11] = xorCharSequences(encryptedStr3, xorStr3);
        
        String encryptedStr4 = fileNameParts[8];
        String key4 = fileNameParts[9];
        fileNameParts[8] = null;
        fileNameParts[9] = null;
        strings[10] = xorWithKey(encryptedStr4, key4);
        
        String encryptedStr5 = fileNameParts[10];
        String xorStr5 = fileNameParts[11];
        fileNameParts[10] = null;
        fileNameParts[11] = null;
        strings[9] = xorCharSequences(encryptedStr5, xorStr5);
        
        String encryptedStr6 = fileNameParts[12];
        String checksumKey6 = fileNameParts[13];
        fileNameParts[12] = null;
        fileNameParts[13] = null;
        strings[8] = subtractChecksum(encryptedStr6, checksumKey6);
        
        String encryptedStr7 = fileNameParts[14];
        String key7 = fileNameParts[15];
        fileNameParts[14] = null;
        fileNameParts[15] = null;
        strings[7] = xorWithKey(encryptedStr7, key7);
        
        String encryptedStr8 = fileNameParts[16];
        String key8 = fileNameParts[17];
        fileNameParts[16] = null;
        fileNameParts[17] = null;
        strings[6] = xorWithKey(encryptedStr8, key8);
        
        String encryptedStr9 = fileNameParts[18];
        String xorStr9 = fileNameParts[19];
        fileNameParts[18] = null;
        fileNameParts[19] = null;
        strings[5] = xorCharSequences(encryptedStr9, xorStr9);
        
        String encryptedStr10 = fileNameParts[20];
        String xorStr10 = fileNameParts[21];
        fileNameParts[20] = null;
        fileNameParts[21] = null;
        strings[4] = xorCharSequences(encryptedStr10, xorStr10);
        
        String encryptedStr11 = fileNameParts[22];
        String checksumKey11 = fileNameParts[23];
        fileNameParts[22] = null;
        fileNameParts[23] = null;
        strings[3] = subtractChecksum(encryptedStr11, checksumKey11);
        
        String encryptedStr12 = fileNameParts[24];
        String key12 = fileNameParts[25];
        fileNameParts[24] = null;
        fileNameParts[25] = null;
        strings[2] = xorWithKeyBuffer(encryptedStr12, key12);
        
        String encryptedStr13 = fileNameParts[26];
        String checksumKey13 = fileNameParts[27];
        fileNameParts[26] = null;
        fileNameParts[27] = null;
        strings[1] = subtractChecksum(encryptedStr13, checksumKey13);
        
        String encryptedStr14 = fileNameParts[28];
        String key14 = fileNameParts[29];
        fileNameParts[28] = null;
        fileNameParts[29] = null;
        strings[0] = xorWithKeyBuffer(encryptedStr14, key14);
    }

    /**
     * XORs each char with the key repeated cyclically; an empty key makes the modulo divide by
     * zero and throw ArithmeticException.
     */
    private static String xorWithKey(String encrypted, String key) {
        char[] makuna = key.toCharArray();
        StringBuilder decrypted = new StringBuilder();
        for (int i = 0; i < encrypted.length(); i++) {
            char decryptedChar = (char) (encrypted.charAt(i) ^ makuna[i % makuna.length]);
            decrypted.append(decryptedChar);
        }
        return decrypted.toString();
    }

    /**
     * Same cyclic XOR as xorWithKey, done on char arrays; an empty key also throws.
     */
    private static String xorWithKeyBuffer(String encrypted, String key) {
        char[] encryptedChars = encrypted.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] decryptedChars = new char[encryptedChars.length];
        
        for (int i = 0; i < encryptedChars.length; i++) {
            decryptedChars[i] = (char) (encryptedChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(decryptedChars);
    }

    /**
     * The offset is the sum of the weight chars plus their length, and each char then loses that
     * offset plus the length again. For weights "ab": 97 + 98 + 2 = 197, and each char is lowered
     * by 199, wrapping to 16 bits when cast back to char.
     */
    private static String subtractChecksum(String an, String weights) {
        long checksum = 0;
        for (char c : weights.toCharArray()) {
            checksum += c;
        }
        checksum += weights.length();
        StringBuilder result = new StringBuilder();
        for (char c : an.toCharArray()) {
            char c2 = (char) (c - checksum - weights.length());
            result.append(c2);
        }
        return result.toString();
    }


    /**
     * Cyclic XOR over any CharSequence; the result has the length of the first, and an empty
     * second sequence throws.
     */
    private static String xorCharSequences(CharSequence s1, CharSequence s2) {
        String str1 = s1.toString();
        char[] charArray1 = str1.toCharArray();
        String str2 = s2.toString();
        char[] charArray2 = str2.toCharArray();
        char[] xorChars = new char[charArray1.length];

        for (int i = 0; i < charArray1.length; i++) {
            xorChars[i] = (char) (charArray1[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(xorChars);
    }

    // Reverses the order of the decrypted string table
    public static void initStringTable() {
        // Builds a new array rather than swapping in place; with 15 slots, index 14 maps to 0 and
        // index 7 stays at 7.
        int max = strings.length;
        String[] newStrings = new String[max];
        int index = 0;
        for (int i = max - 1; i >= 0; i--) {
            newStrings[index++] = strings[i];
        }
        strings = newStrings;
    }

    // Verifies the MD5 hash of another class file; a mismatch aborts class initialization
    private static void checkClassDigest() {
        try {
            try {
                // Reads the other class's own bytecode file from the classpath and hashes it in
                // 1024-byte chunks.
                InputStream is = LiquidChatModule.class.getResourceAsStream("/" + LiquidChatModule.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = is.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
                is.close();
                String contentDigest = DatatypeConverter.printHexBinary(digest.digest());
                if (!contentDigest.equals("6749CEECCB89D3FF9E75DC3DFF1AC243")) {
                    // A plain Throwable is not an Exception, so the inner catch skips it and it
                    // reaches the outer handler. I/O errors, or a missing resource that leaves the
                    // stream null, are only printed there, and initialisation goes on.
                    throw new Throwable("lBLfs");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // Rethrows the Throwable unchanged without declaring it, which makes the static
            // initialiser fail.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
