/*
 * A settings-menu toggle that flips Config.toggled on a left click, plays a sound, and shows text
 * taken from a string table built once at class load. Class initialization first runs
 * verifyIntegrity. It then splits the source file name from a stack trace into pieces, decodes
 * three strings into decodedStrings with the three helpers, and reverses that array, so later
 * indices refer to the reversed order. The colour hash follows ClickGuiModule.getColor while the
 * toggle is on and is Integer.MAX_VALUE while it is off.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class MenuItemOne extends SettingWidget {
    final SoundSettingGroup val$factory;
    private static String[] decodedStrings;
    private static String[] encodedStrings;

    MenuItemOne(SoundSettingGroup factory, String text) {
        super(text);
        this.val$factory = factory;
    }

    @Override
    public void setText(String text) {
        // The colour is refreshed before delegating, so the superclass sees the current toggle
        // state.
        this.colorHash = Config.toggled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
        super.setText(text);
    }

    @Override
    public String getText() {
        // The text is reset from the table on every read, so text passed to setText is overwritten
        // before super.getText returns.
        this.text = decodedStrings[0];
        this.colorHash = Config.toggled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
        return super.getText();
    }

    @Override
    public void mouseClicked(int x, int y, int mouseButton) {
        // Only button 0 inside the bounds while enabled toggles; other buttons, and clicks outside
        // the bounds, do nothing.
        if (mouseButton == 0 && this.isHovering(x, y) && this.isEnabled()) {
            Config.toggled = !Config.toggled;
            this.text = decodedStrings[104 ^ 105];
            this.colorHash = Config.toggled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
            // Builds a positioned sound record at 1.0 from a resource location in the table and
            // passes it to the holder screen's sound handler, so each toggle is audible.
            this.val$factory.holder.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(decodedStrings[46 ^ 44]), 1.0f));
        }
    }

    static {
        MenuItemOne.verifyIntegrity();
        // the encoded strings are carried in the source file name recorded in the stack trace
        final Exception exception = new Exception();
        final StackTraceElement element = exception.getStackTrace()[0];
        final String fileName = element.getFileName();
        // Consecutive pairs of pieces serve as text and key in initStrings, so the name must yield
        // at least six pieces.
        encodedStrings = fileName.split("\u205f");
        decodedStrings = new String[42 ^ 41];
        initStrings();
        // Reversal must come after decoding, because initStrings writes by slot into the
        // unreversed array.
        reverseArray();
    }

    private static void initStrings() {
        String[] object;
        String encoded;
        object = decodedStrings;
        encoded = encodedStrings[0];
        // Each piece is set to null once read, so encodedStrings keeps no text after
        // initialization.
        encodedStrings[0] = null;
        String key = encodedStrings[1 ^ 0];
        encodedStrings[2 ^ 3] = null;
        object[3 ^ 1] = MenuItemOne.decodeXor(encoded, key);
        object = decodedStrings;
        encoded = encodedStrings[2 ^ 0];
        encodedStrings[4 ^ 6] = null;
        key = encodedStrings[105 ^ 106];
        encodedStrings[64 ^ 67] = null;
        object[51 ^ 50] = MenuItemOne.decodeXorChars(encoded, key);
        object = decodedStrings;
        encoded = encodedStrings[23 ^ 19];
        encodedStrings[106 ^ 110] = null;
        key = encodedStrings[98 ^ 103];
        encodedStrings[109 ^ 104] = null;
        object[0] = MenuItemOne.decodeShift(encoded, key);
    }

    /**
     * XORs each character with the key character at the same index modulo the key length; with a
     * three-character key, character 4 uses key character 1. An empty key divides by zero.
     */
    private static String decodeXor(String encoded, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder builder = new StringBuilder();
        int i = 0;
        int length = encoded.length();
        while (i < length) {
            char c = encoded.charAt(i);
            c = (char)(c ^ keyChars[i % keyChars.length]);
            builder.append(c);
            ++i;
        }
        return builder.toString();
    }

    /**
     * Gives the same result as decodeXor, working on char arrays.
     */
    private static String decodeXorChars(String encoded, String key) {
        char[] chars = encoded.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[chars.length];
        int i = 0;
        while (i < chars.length) {
            result[i] = (char)(chars[i] ^ keyChars[i % keyChars.length]);
            ++i;
        }
        return new String(result);
    }

    /**
     * Subtracts the key's character-code sum plus twice its length from every character, wrapping
     * in 16 bits; for key "ab" that is 195 + 2 + 2 = 199.
     */
    private static String decodeShift(String encoded, String key) {
        long sum = 0L;
        char[] keyChars;
        int keyLength = (keyChars = key.toCharArray()).length;
        int i = 0;
        while (i < keyLength) {
            char c = keyChars[i];
            sum += c;
            ++i;
        }
        sum += (long)key.length();
        StringBuilder builder = new StringBuilder();
        char[] chars;
        int length = (chars = encoded.toCharArray()).length;
        int j = 0;
        while (j < length) {
            char c = chars[j];
            char decoded = (char)(c - sum - (long)key.length());
            builder.append(decoded);
            ++j;
        }
        return builder.toString();
    }

    public static void reverseArray() {
        String[] reversed = new String[decodedStrings.length];
        int index = 0;
        // " ".length() is 1, so the copy starts from the last index.
        int source = decodedStrings.length - " ".length();
        while (source >= 0) {
            reversed[index++] = decodedStrings[source--];
        }
        decodedStrings = reversed;
    }

    // fails class initialization when the MD5 of the checked class file does not match
    private static void verifyIntegrity() {
        try {
            try {
                InputStream in = VerifiedClass.class.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = in.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
                in.close();
                String hash = DatatypeConverter.printHexBinary(digest.digest());
                // A mismatch throws a Throwable, which is not an Exception, so it bypasses the
                // inner catch and reaches the outer one.
                if (!hash.equals("E7EDFB18BC90D1AF7B90B546BC912DFA")) {
                    throw new Throwable("UIyrNLO");
                }
            } catch (Exception e) {
                // Exceptions, including the NullPointerException from a missing resource, only
                // print a trace, and loading continues.
                e.printStackTrace();
                return;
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
