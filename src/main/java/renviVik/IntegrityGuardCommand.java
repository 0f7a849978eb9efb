package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import lombok.SneakyThrows;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class IntegrityGuardCommand extends Command {
    final IntegrityGuard module;

    IntegrityGuardCommand(IntegrityGuard module, String name, String[] alias) {
        super(name, alias);
        this.module = module;
    }

    @Override
    public void execute(String[] args) {
        if(args.length <= 1 || !args[1].equalsIgnoreCase(strings[0])) {
            sendError(strings[7]);
            return;
        }

        if(args.length <= 2 || !IntegrityGuard.getSettings(module).isModeValid(args[2])) {
            sendError(strings[4] + Strings.join(IntegrityGuard.getSettings(module).modes, strings[5]) + strings[6]);
            return;
        }

        IntegrityGuard.getSettings(module).setValue(args[2].toLowerCase());
        sendMessage(strings[1] + IntegrityGuard.getSettings(module).mode.toUpperCase() + strings[2]);

        minecraft.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a((new ResourceLocation(strings[3])), 1F));
    }


    /* Strings storage */
    private static String[] strings;
    private static String[] encryptedStrings;
    static {
        checkIntegrity();
        encryptedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[8];
        decryptStrings();
        reverseStrings();
    }

    /* String decryption */
    private static void decryptStrings() {
        strings[0x07] = xorStrings(encryptedStrings[0x00], encryptedStrings[0x01]);
        strings[0x06] = xorChars(encryptedStrings[0x02], encryptedStrings[0x03]);
        strings[0x05] = shiftDecode(encryptedStrings[0x04], encryptedStrings[0x05]);
        strings[0x04] = xorCharArrays(encryptedStrings[0x06], encryptedStrings[0x07]);
        strings[0x03] = shiftDecode(encryptedStrings[0x08], encryptedStrings[0x09]);
        strings[0x02] = shiftDecode(encryptedStrings[0x0a], encryptedStrings[0x0b]);
        strings[0x01] = xorCharArrays(encryptedStrings[0x0c], encryptedStrings[0x0d]);
        strings[0x00] = xorCharArrays(encryptedStrings[0x0e], encryptedStrings[0x0f]);

        // The encrypted pieces are dropped once they have been read
        for (int i = 0; i < 0x10; i++) {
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
    private static void checkIntegrity() {
        try {
            InputStream inputStream = ChecksumTarget.class.getResourceAsStream("/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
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
            if (!hash.equals("98543AF7D70686F699FA61B9091EF240")) {
                throw new Throwable("cokjHtpo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
