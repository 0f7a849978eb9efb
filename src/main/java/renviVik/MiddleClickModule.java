/*
 * Toggles a player's membership in ClientMain's themeManager list when the middle mouse button is
 * pressed over that player, saving through fileManager and logging a chat message after each
 * change. The chat texts are built once in the static initializer. verifyClassHash runs first. The
 * separator-split parts are then paired into data and key, combined by an XOR or shift routine,
 * and put back in order by reverseStrings.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.input.Mouse;

@ModuleInfo(name = "MidClick", description = "Middle-Click Features", category = ModuleCategory.MISC)
public class MiddleClickModule extends Module {
    /**
     * Button state at the previous handled event, so one press acts once rather than on every
     * frame while held.
     */
    private boolean wasButtonDown;

    private static String[] strings;
    /**
     * Alternating data and key parts; decodeStrings needs at least ten entries and nulls each one
     * after use.
     */
    private static String[] encodedStrings;

    static {
        // Runs before decoding, so a failed check stops initialization before any string is built.
        verifyClassHash();

        // The encoded message parts are stored in this class's source file name
        encodedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[5];
        decodeStrings();
        // Must follow decodeStrings, which fills strings from index 4 down to 0; afterwards
        // strings[k] holds the result of pair k, e.g. parts 0 and 1 move from strings[4] to
        // strings[0].
        reverseStrings();
    }

    @EventHandler
    public void onTargetClick(RenderEvent event) {
        if(!this.isEnabled()) return;
        // Returns while this field is non-null; wasButtonDown is then left unchanged, as it is
        // when the module is disabled.
        if(mc.field_71462_r != null) return;

        // Acts only on the up-to-down transition: pressed now but not at the previous handled
        // event.
        if(!wasButtonDown) {
            if(Mouse.isButtonDown(2)) {
                Entity entity = mc.field_71476_x.field_72308_g;

                if(entity != null && entity instanceof EntityPlayer) {
                    // The formatted name is the key for contains, add and remove, so both branches
                    // see the same form.
                    String friendName = MessagePrefix.format(entity.func_70005_c_());

                    // An absent name is added and a present one removed, so repeated presses
                    // toggle it.
                    if(!ClientMain.instance.themeManager.contains(friendName)) {
                        ClientMain.instance.themeManager.add(friendName);
                        ClientMain.instance.fileManager.saveTextLines();

                        ChatLogger.log(strings[0] + friendName + strings[1]);
                    } else {
                        ClientMain.instance.themeManager.remove(friendName);
                        ClientMain.instance.fileManager.saveTextLines();

                        ChatLogger.log(strings[2] + friendName + strings[3]);
                    }
                } else {
                    // Reached when nothing, or an entity that is not a player, is under the
                    // cursor.
                    ChatLogger.log(strings[4]);
                }
            }
        }

        wasButtonDown = Mouse.isButtonDown(2);
    }

    // Each encoded pair is consumed and cleared; results are stored back to front and reversed afterwards
    private static void decodeStrings() {
        String data = encodedStrings[0];
        encodedStrings[0] = null;
        String key = encodedStrings[1];
        encodedStrings[1] = null;
        strings[4] = xorWithRepeatingKey(data, key);

        data = encodedStrings[2];
        encodedStrings[2] = null;
        key = encodedStrings[3];
        encodedStrings[3] = null;
        strings[3] = xorCharSequences(data, key);

        data = encodedStrings[4];
        encodedStrings[4] = null;
        key = encodedStrings[5];
        encodedStrings[5] = null;
        strings[2] = xorWithKey(data, key);

        data = encodedStrings[6];
        encodedStrings[6] = null;
        key = encodedStrings[7];
        encodedStrings[7] = null;
        strings[1] = shiftDecode(data, key);

        data = encodedStrings[8];
        encodedStrings[8] = null;
        key = encodedStrings[9];
        encodedStrings[9] = null;
        strings[0] = xorCharSequences(data, key);
    }

    /**
     * Char i is XORed with key char i mod key length, so the output is as long as data; an empty
     * key throws ArithmeticException.
     */
    private static String xorWithRepeatingKey(String data, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < data.length(); i++) {
            result.append((char) (data.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return result.toString();
    }

    /**
     * Same result as xorWithRepeatingKey, built in a char array.
     */
    private static String xorWithKey(String data, String key) {
        char[] dataChars = data.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[dataChars.length];
        for(int i = 0; i < dataChars.length; i++) {
            result[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }

    /**
     * Lowers every data char by the key's char sum plus twice its length, wrapping through the
     * char cast; e.g. key "ab" gives shift 97+98+2=197, and each char drops by 199.
     */
    private static String shiftDecode(String data, String shiftKey) {
        long shift = 0;
        for (char c : shiftKey.toCharArray()) {
            shift += c;
        }

        shift += shiftKey.length();

        StringBuilder result = new StringBuilder();
        for (char c : data.toCharArray()) {
            result.append((char) (c - shift - shiftKey.length()));
        }
        return result.toString();
    }

    private static String xorCharSequences(CharSequence seq1, CharSequence seq2) {
        String str1 = seq1.toString();
        char[] chars1 = str1.toCharArray();

        String str2 = seq2.toString();
        char[] chars2 = str2.toCharArray();

        char[] result = new char[chars1.length];

        for (int i = 0; i < chars1.length; i++) {
            result[i] = (char) (chars1[i] ^ chars2[i % chars2.length]);
        }

        return new String(result);
    }

    public static void reverseStrings() {
        String[] reversedStrings = new String[strings.length];
        int newIndex = 0;

        for (int i = strings.length - 1; i >= 0; i--) {
            reversedStrings[newIndex] = strings[i];
            newIndex++;
        }

        strings = reversedStrings;
    }

    private static void verifyClassHash() {
        try {
            // Hashes the compiled IntegrityTarget class file, located on the classpath by its
            // resource path, with MD5.
            InputStream input = IntegrityTarget.class.getResourceAsStream("/" + IntegrityTarget.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int readBytes;
            do {
                // read returns -1 at end of stream; a zero-length read adds nothing and the loop
                // continues.
                readBytes = input.read(buffer);
                if (readBytes > 0) {
                    digest.update(buffer, 0, readBytes);
                }
            } while (readBytes != -1);
            input.close();

            byte[] digestBytes = digest.digest();

            // Uppercase hex, matching the case of the expected string.
            String string = DatatypeConverter.printHexBinary(digestBytes);
            if (!string.equals("A6127D2E8DCE680BCE09D66FF9A0C8F1")){
                // Not an Exception, so it escapes the catch below and fails class initialization
                throw sneakyThrow(new Throwable("aSTxGB"));
            }

        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
