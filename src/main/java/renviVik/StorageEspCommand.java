package renviVik;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class StorageEspCommand extends Command {

    final StorageEsp storageEsp;

    StorageEspCommand(StorageEsp storageEsp, String name, String[] aliases) {
        super(name, aliases);
        this.storageEsp = storageEsp;
    }

    @Override
    public void execute(String[] args) {
        if (args.length > 1 && args[1].equalsIgnoreCase(stringTable[0])) {
            if (args.length > 2 && StorageEsp.getModeSetting(storageEsp).isSupported(args[2])) {
                StorageEsp.getModeSetting(storageEsp).set(args[2].toLowerCase());
                chat(stringTable[1] + StorageEsp.getModeSetting(storageEsp).selectedMode.toUpperCase() + stringTable[2]);

                mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(stringTable[3]), 1.0F));
            } else {
                chatSyntax(stringTable[4] +  Strings.join(StorageEsp.getModeSetting(storageEsp).modes, stringTable[5])  + stringTable[6]);
            }
        } else {
            chatSyntax(stringTable[7]);
        }
    }

    private static java.lang.String[] stringTable;
    private static java.lang.String[] fileNameParts;

    static {
        // the encoded strings and their keys are taken from the source file name
        String file = (new Exception()).getStackTrace()[0].getFileName();
        String[] strings = file.split("\u205f");
        fileNameParts = strings;
        stringTable = new String[8];
        populateStrings();
        reverseStringTable();
    }

    private static void populateStrings() {
        String compound = fileNameParts[0];
        fileNameParts[0] = null;
        String key = fileNameParts[1];
        fileNameParts[1] = null;
        stringTable[7] = lengthSumDecode(compound, key);

        compound = fileNameParts[2];
        fileNameParts[2] = null;
        key = fileNameParts[3];
        fileNameParts[3] = null;
        stringTable[6] = xorDecodeStrings(compound, key);

        compound = fileNameParts[4];
        fileNameParts[4] = null;
        key = fileNameParts[5];
        fileNameParts[5] = null;
        stringTable[5] = xorDecodeStrings(compound, key);

        compound = fileNameParts[6];
        fileNameParts[6] = null;
        key = fileNameParts[7];
        fileNameParts[7] = null;
        stringTable[4] = xorDecodeStrings(compound, key);

        compound = fileNameParts[8];
        fileNameParts[8] = null;
        key = fileNameParts[9];
        fileNameParts[9] = null;
        stringTable[3] = xorDecodeChars(compound, key);

        compound = fileNameParts[10];
        fileNameParts[10] = null;
        key = fileNameParts[11];
        fileNameParts[11] = null;
        stringTable[2] = xorDecodeChars(compound, key);

        compound = fileNameParts[12];
        fileNameParts[12] = null;
        key = fileNameParts[13];
        fileNameParts[13] = null;
        stringTable[1] = lengthSumDecode(compound, key);

        compound = fileNameParts[14];
        fileNameParts[14] = null;
        key = fileNameParts[15];
        fileNameParts[15] = null;
        stringTable[0] = lengthSumDecode(compound, key);
    }

    private static String xorDecodeStrings(String encoded, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < encoded.length(); i++) {
            char decodedChar = (char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]);
            builder.append(decodedChar);
        }

        return builder.toString();
    }

    private static String lengthSumDecode(String encoded, String key) {
        long keySum = 0L;
        for (char c : key.toCharArray()) {
            keySum += (long) c;
        }
        keySum += (long) key.length();

        StringBuilder builder = new StringBuilder();
        for (char c : encoded.toCharArray()) {
            char decodedChar = (char) (c - keySum - key.length());
            builder.append(decodedChar);
        }

        return builder.toString();
    }

    private static String xorDecodeChars(CharSequence encodedSequence, CharSequence keySequence) {
        String encodedString = encodedSequence.toString();
        char[] encodedChars = encodedString.toCharArray();

        String keyString = keySequence.toString();
        char[] keyChars = keyString.toCharArray();

        char[] decodedChars = new char[encodedChars.length];
        for (int i = 0; i < encodedChars.length; i++) {
            decodedChars[i] = (char) (encodedChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(decodedChars);
    }

    public static void reverseStringTable() {
        String[] newTable = new String[stringTable.length];
        int newTableIndex = 0;

        for (int originalTableIndex = stringTable.length - 1; originalTableIndex >= 0; originalTableIndex--, newTableIndex++) {
            newTable[newTableIndex] = stringTable[originalTableIndex];
        }

        stringTable = newTable;
    }
}
