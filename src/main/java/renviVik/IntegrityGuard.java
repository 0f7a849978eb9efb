package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import lombok.SneakyThrows;

@ModuleInfo(name = "NoWeb", description = "Protects you from getting slowed down in webs.", category = ModuleCategory.MOVEMENT)
public class IntegrityGuard extends Module2 {
    private final ModuleSettings settings;

    public IntegrityGuard() {
        
        this.settings = new ModuleSettings(strings[0], new String[]{strings[1], strings[2], strings[3], strings[4]}, strings[5]);

        ClientMain.instance.commandManager.register(new IntegrityGuardCommand(this, strings[6], null));
    }

    @EventTarget
    public void onUpdate(UpdateEvent event) {
        if (isEnabled() && MinecraftReflection.isInWeb(mc.field_71439_g)) {
            // The mode names are stored encrypted, so they are matched by hash code and value
            String mode = settings.mode.toLowerCase();
            int modeIndex = -1;

            switch (mode.hashCode()) {
                case 96323:
                    if (mode.equals(strings[8])) {
                        modeIndex = 1;
                    }
                    break;

                case 3313751:
                    if (mode.equals(strings[9])) {
                        modeIndex = 2;
                    }
                    break;

                case 3387192:
                    if (mode.equals(strings[7])) {
                        modeIndex = 0;
                    }
                    break;

                case 3497029:
                    if (mode.equals(strings[10])) {
                        modeIndex = 3;
                    }
                    break;
            }

            switch (modeIndex) {
                case 0:
                    MinecraftReflection.setInWeb(mc.field_71439_g, false);
                    break;

                case 1:
                    mc.field_71439_g.field_70747_aH = 0.59f;

                    if (!mc.field_71474_y.field_74311_E.func_151470_d()) {
                        mc.field_71439_g.field_70181_x = 0.0;
                    }
                    break;

                case 2:
                    mc.field_71439_g.field_70747_aH = (float) (mc.field_71439_g.field_71158_b.field_78902_a != 0 ? 1 : 1.21);

                    if (!mc.field_71474_y.field_74311_E.func_151470_d()) {
                        mc.field_71439_g.field_70181_x = 0.0;
                    }

                    if (mc.field_71439_g.field_70122_E) {
                        mc.field_71439_g.func_70664_aZ();
                    }
                    break;

                case 3:
                    mc.field_71439_g.field_70747_aH = 0.42f;

                    if (mc.field_71439_g.field_70122_E) {
                        mc.field_71439_g.func_70664_aZ();
                    }
                    break;
            }
        }
    }

    @Override
    public String getName() {
        return settings.mode;
    }

    static ModuleSettings getSettings(IntegrityGuard module) {
        return module.settings;
    }


    /* Strings storage */
    private static String[] strings;
    private static String[] encryptedStrings;
    static {
        checkIntegrityA();
        encryptedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[11];
        decryptStrings();
        reverseStrings();
    }

    /* String decryption */
    private static void decryptStrings() {
        strings[0x0a] = xorCharArrays(encryptedStrings[0x00], encryptedStrings[0x01]);
        strings[0x09] = xorStrings(encryptedStrings[0x02], encryptedStrings[0x03]);
        strings[0x08] = xorCharArrays(encryptedStrings[0x04], encryptedStrings[0x05]);
        strings[0x07] = xorStrings(encryptedStrings[0x06], encryptedStrings[0x07]);
        strings[0x06] = xorCharArrays(encryptedStrings[0x08], encryptedStrings[0x09]);
        strings[0x05] = xorStrings(encryptedStrings[0x0a], encryptedStrings[0x0b]);
        strings[0x04] = xorStrings(encryptedStrings[0x0c], encryptedStrings[0x0d]);
        strings[0x03] = xorStrings(encryptedStrings[0x0e], encryptedStrings[0x0f]);
        strings[0x02] = xorChars(encryptedStrings[0x10], encryptedStrings[0x11]);
        strings[0x01] = shiftDecode(encryptedStrings[0x12], encryptedStrings[0x13]);
        strings[0x00] = xorChars(encryptedStrings[0x14], encryptedStrings[0x15]);

        // The encrypted pieces are dropped once they have been read
        for (int i = 0; i < 0x16; i++) {
            encryptedStrings[i] = null;
        }
    }

    private static String xorStrings(String string, String xorKey) {
        char[] xorKeyArray = xorKey.toCharArray();
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < string.length(); i++) {
            result.append((char) (string.charAt(i) ^ xorKeyArray[i % xorKeyArray.length]));
        }

        return result.toString();
    }

    private static String xorCharArrays(String string, String xorKey) {
        char[] inputArray = string.toCharArray();
        char[] xorKeyArray = xorKey.toCharArray();
        char[] resultArray = new char[inputArray.length];

        for (int i = 0; i < inputArray.length; i++) {
            resultArray[i] = (char) (inputArray[i] ^ xorKeyArray[i % xorKeyArray.length]);
        }

        return new String(resultArray);
    }

    private static String shiftDecode(String string, String shiftKey) {
        long shiftSum = 0;

        for (char c : shiftKey.toCharArray()) {
            shiftSum += c;
        }

        shiftSum += shiftKey.length();

        StringBuilder result = new StringBuilder();

        for (char c : string.toCharArray()) {
            char decodedChar = (char) (c - shiftSum - shiftKey.length());

            result.append(decodedChar);
        }

        return result.toString();
    }

    private static String xorChars(CharSequence string, CharSequence substring) {
        char[] inputArray = string.toString().toCharArray();
        char[] xorKeyArray = substring.toString().toCharArray();
        char[] resultArray = new char[inputArray.length];

        for (int i = 0; i < inputArray.length; i++) {
            resultArray[i] = (char) (inputArray[i] ^ xorKeyArray[i % xorKeyArray.length]);
        }

        return new String(resultArray);
    }

    /* String reversal */
    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int j = 0;

        for (int i = strings.length - 1; i >= 0; i--) {
            reversed[j] = strings[i];

            j++;
        }

        strings = reversed;
    }

    /* Class checksum check */
    @SneakyThrows
    private static void checkIntegrityA() {
        try {
            InputStream inputStream = IntegerValue.class.getResourceAsStream("/" + IntegerValue.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int read;
            do {
                read = inputStream.read(buffer);

                if (read > 0) {
                    digest.update(buffer, 0x0, read);
                }
            } while (read != -1);
            inputStream.close();
            byte[] checksum = digest.digest();
            String hash = DatatypeConverter.printHexBinary(checksum);
            if (!hash.equals("1D65FF960578D7D84D009F7C6E82E9B0")) {
                throw new Throwable("buUOhIrdIl");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
