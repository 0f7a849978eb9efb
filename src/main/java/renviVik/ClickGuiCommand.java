package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class ClickGuiCommand extends Command {

    final ClickGuiModule clickGuiModule;

    private static String[] strings;
    private static String[] encodedParts;

    static {
        // This runs before the strings are decoded. A digest mismatch throws a Throwable that
        // escapes the initializer, so the class fails to load. I/O or lookup exceptions are only
        // printed, and loading continues.
        verifyChecksum();

        // the encoded string parts are carried in the source file name
        encodedParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        // The split must yield at least 36 parts, read as (encoded, key) pairs; fewer parts make
        // decodeStrings throw ArrayIndexOutOfBoundsException during class initialisation. Indices
        // 0 to 17 are the only ones execute reads.
        strings = new String[18];
        decodeStrings();
        // This must run after decodeStrings. Pair n (parts 2n and 2n+1) is first written to
        // strings[17 - n], and the reversal moves it to strings[n]. For example, parts 0 and 1 end
        // up in strings[0].
        reverseStrings();
    }

    ClickGuiCommand(ClickGuiModule clickGuiModule, String command, String[] commandAlias) {
        super(command, commandAlias);
        this.clickGuiModule = clickGuiModule;
    }

    @Override
    public void execute(String[] args) {
        // args[1] picks the subcommand; a missing or unmatched one falls through to the final
        // error.
        if (args.length > 1) {
            if (args[1].equalsIgnoreCase(strings[0])) {
                if (args.length > 2) {
                    if (ClickGuiModule.getModeValue(clickGuiModule).contains(args[2])) {
                        ClickGuiModule.getModeValue(clickGuiModule).setValue(args[2].toLowerCase());
                        // This reads the mode back after setValue, so the message shows the stored
                        // value, not the raw argument.
                        sendMessage(strings[1] + ClickGuiModule.getModeValue(clickGuiModule).mode.toUpperCase() + strings[2]);
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[3]), 1.0F));
                        return;
                    }
                }

                sendError(strings[4] + Strings.join(ClickGuiModule.getModeValue(clickGuiModule).values, strings[5]) + strings[6]);
                return;
            }

            if (args[1].equalsIgnoreCase(strings[7])) {
                if (args.length > 2) {
                    try {
                        float value = Float.parseFloat(args[2]);
                        ClickGuiModule.getFloatValue(clickGuiModule).setValue(value);

                        sendMessage(strings[8] + value + strings[9]);
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[10]), 1.0F));
                    } catch (NumberFormatException exception) {
                        sendUsage();
                    }
                    // This return covers both a stored value and a parse failure, so neither
                    // reaches the error below.
                    return;
                }
                sendError(strings[11]);
                return;
            }

            if (args[1].equalsIgnoreCase(strings[12])) {
                if (args.length > 2) {
                    try {
                        int value = Integer.parseInt(args[2]);
                        ClickGuiModule.getSizeValue(clickGuiModule).setValue(value);

                        sendMessage(strings[13] + value + strings[14]);
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[15]), 1.0F));
                    } catch (NumberFormatException exception) {
                        sendUsage();
                    }
                    return;
                }
                sendError(strings[16]);
                return;
            }
        }

        sendError(strings[17]);
    }

    // each entry takes an encoded part and its key; used parts are cleared
    private static void decodeStrings() {
        String encoded = encodedParts[0];
        encodedParts[0] = null;
        String key = encodedParts[1];
        encodedParts[1] = null;
        strings[17] = xorDecode(encoded, key);

        encoded = encodedParts[2];
        encodedParts[2] = null;
        key = encodedParts[3];
        encodedParts[3] = null;
        strings[16] = shiftDecode(encoded, key);

        encoded = encodedParts[4];
        encodedParts[4] = null;
        key = encodedParts[5];
        encodedParts[5] = null;
        strings[15] = xorDecodeChars(encoded, key);

        encoded = encodedParts[6];
        encodedParts[6] = null;
        key = encodedParts[7];
        encodedParts[7] = null;
        strings[14] = xorDecodeSequence(encoded, key);

        encoded = encodedParts[8];
        encodedParts[8] = null;
        key = encodedParts[9];
        encodedParts[9] = null;
        strings[13] = xorDecodeChars(encoded, key);

        encoded = encodedParts[10];
        encodedParts[10] = null;
        key = encodedParts[11];
        encodedParts[11] = null;
        strings[12] = xorDecodeChars(encoded, key);

        encoded = encodedParts[12];
        encodedParts[12] = null;
        key = encodedParts[13];
        encodedParts[13] = null;
        strings[11] = xorDecodeSequence(encoded, key);

        encoded = encodedParts[14];
        encodedParts[14] = null;
        key = encodedParts[15];
        encodedParts[15] = null;
        strings[10] = xorDecodeChars(encoded, key);

        encoded = encodedParts[16];
        encodedParts[16] = null;
        key = encodedParts[17];
        encodedParts[17] = null;
        strings[9] = xorDecodeSequence(encoded, key);

        encoded = encodedParts[18];
        encodedParts[18] = null;
        key = encodedParts[19];
        encodedParts[19] = null;
        strings[8] = xorDecode(encoded, key);

        encoded = encodedParts[20];
        encodedParts[20] = null;
        key = encodedParts[21];
        encodedParts[21] = null;
        strings[7] = xorDecodeSequence(encoded, key);

        encoded = encodedParts[22];
        encodedParts[22] = null;
        key = encodedParts[23];
        encodedParts[23] = null;
        strings[6] = shiftDecode(encoded, key);

        encoded = encodedParts[24];
        encodedParts[24] = null;
        key = encodedParts[25];
        encodedParts[25] = null;
        strings[5] = xorDecodeChars(encoded, key);

        encoded = encodedParts[26];
        encodedParts[26] = null;
        key = encodedParts[27];
        encodedParts[27] = null;
        strings[4] = xorDecode(encoded, key);

        encoded = encodedParts[28];
        encodedParts[28] = null;
        key = encodedParts[29];
        encodedParts[29] = null;
        strings[3] = shiftDecode(encoded, key);

        encoded = encodedParts[30];
        encodedParts[30] = null;
        key = encodedParts[31];
        encodedParts[31] = null;
        strings[2] = xorDecodeSequence(encoded, key);

        encoded = encodedParts[32];
        encodedParts[32] = null;
        key = encodedParts[33];
        encodedParts[33] = null;
        strings[1] = xorDecode(encoded, key);

        encoded = encodedParts[34];
        encodedParts[34] = null;
        key = encodedParts[35];
        encodedParts[35] = null;
        strings[0] = xorDecodeSequence(encoded, key);
    }

    /**
     * The key repeats over the input; char i uses key char i % key length, so with a 3-char key,
     * char 4 uses key char 1. An empty key throws ArithmeticException from % 0.
     */
    private static String xorDecode(String encoded, String key) {
        char[] k = key.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            stringBuilder.append((char) (encoded.charAt(i) ^ k[i % k.length]));
        }
        return stringBuilder.toString();
    }

    private static String xorDecodeChars(String encoded, String key) {
        char[] x = encoded.toCharArray();
        char[] y = key.toCharArray();
        char[] d = new char[x.length];
        for (int i = 0; i < x.length; i++) {
            d[i] = (char) (x[i] ^ y[i % y.length]);
        }
        return new String(d);
    }

    /**
     * The shift is the key's char sum plus twice its length. For key "ab": 97 + 98 + 2 + 2 = 199,
     * so each char becomes c - 199.
     */
    private static String shiftDecode(String encoded, String key) {
        long sum = 0L;
        for (char c : key.toCharArray()) {
            sum += c;
        }
        sum += key.length();
        StringBuilder d = new StringBuilder();
        for (char c : encoded.toCharArray()) {
            // The cast wraps modulo 65536, so a result below zero comes out as a high char rather
            // than failing.
            d.append((char) (int) (c - sum - key.length()));
        }
        return d.toString();
    }

    private static String xorDecodeSequence(CharSequence encoded, CharSequence key) {
        char[] x = encoded.toString().toCharArray();
        char[] y = key.toString().toCharArray();
        char[] d = new char[x.length];
        for (int i = 0; i < x.length; i++) {
            d[i] = (char) (x[i] ^ y[i % y.length]);
        }
        return new String(d);
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        // For 18 entries, i = 0 takes j = 17 and i = 17 takes j = 0; the array is replaced, not
        // changed in place.
        for (int i = 0, j = strings.length - 1; j >= 0; i++, j--) {
            reversed[i] = strings[j];
        }
        strings = reversed;
    }

    private static void verifyChecksum() {
        try {
            try {
                Class aClass = PotionEffectsHud.class;
                String fileNameClass = "/" + PotionEffectsHud.class.getName().replace('.', '/') + ".class";
                InputStream inputStream = aClass.getResourceAsStream(fileNameClass);
                byte[] buffer = new byte[1024];
                MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = inputStream.read(buffer);
                    // A zero-length read adds nothing, and the loop ends only on -1.
                    if (read > 0) {
                        instance.update(buffer, 0, read);
                    }
                } while (read != -1);
                inputStream.close();
                byte[] digest = instance.digest();
                String hex = DatatypeConverter.printHexBinary(digest);
                // printHexBinary emits uppercase hex, so the expected digest must be uppercase
                // too.
                if (!hex.equals("2174A5E4A9D6E7E81C5ADB42DD896899")) {
                    throw new Throwable("qYMp");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable passes through undeclared. The return
     * type lets callers write "throw", though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
