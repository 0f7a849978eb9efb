/*
 * Shows a screen with a single username field and two buttons. Confirming replaces the game
 * session with one under the typed name, but only when that name matches the current one ignoring
 * case. The six text labels and messages are not stored as literals. A static initializer decodes
 * them once from a delimited string, and before that it checks the MD5 of another class's
 * bytecode. Class initialization must finish before any label is read.
 */
package renviVik;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.Session;

import org.lwjgl.input.Keyboard;

class AccountLoginScreen extends GuiScreen {
    private final GuiScreen previousScreen;
    private GuiTextField usernameField;
    private String statusMessage;
    private static String[] strings;
    private static String[] encodedStrings;

    static {
        // Runs before the strings are decoded. A mismatch stops class loading here.
        verifyClassHash();
        // The encoded strings and their keys are stored in the class's source file name, separated by U+205F.
        StackTraceElement element = new Exception().getStackTrace()[0];
        // Must yield at least twelve parts, which are read as six input/key pairs.
        encodedStrings = element.getFileName().split("\u205f");
        strings = new String[6];
        initStrings();
        // Reversal maps the pairs so strings[0] (login button) comes from parts 0/1, [1] (back)
        // from 2/3, [2] (title) from 4/5, [3] (placeholder) from 6/7, [4] (empty-name message)
        // from 8/9, and [5] (name-mismatch message) from 10/11.
        reverseStrings();
    }

    public AccountLoginScreen(GuiScreen previousScreen) {
        super();

        this.previousScreen = previousScreen;
    }

    @Override
    public void func_73866_w_() {

        Keyboard.enableRepeatEvents(true);

        // width >> 1 halves the width and height >> 2 quarters the height, so both 200-wide
        // buttons are centred. For example, width 427 gives x = 113. Button id 1 confirms and id 0
        // goes back, matching the switch in the action handler.
        this.field_146292_n.add(new GuiButton(1, (this.field_146294_l >> 1) - 100, (this.field_146295_m >> 2) + 96, strings[0]));
        this.field_146292_n.add(new GuiButton(0, (this.field_146294_l >> 1) - 100, (this.field_146295_m >> 2) + 120, strings[1]));

        this.usernameField = new GuiTextField(2, this.field_146289_q, (this.field_146294_l >> 1) - 100, 60, 200, 20);

        this.usernameField.func_146195_b(true);

        // Prefills the field with the current session's username, which is the only name the
        // confirm check accepts apart from letter case.
        this.usernameField.func_146180_a(this.field_146297_k.func_110432_I().func_111285_a());

        // Lifts the field's length limit.
        this.usernameField.func_146203_f(Integer.MAX_VALUE);

    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146278_c(0);
        // Integer.MIN_VALUE is the ARGB value 0x80000000, a half-transparent black panel inset 30
        // pixels from each edge.
        Gui.func_73734_a(30, 30, this.field_146294_l - 30, this.field_146295_m - 30, Integer.MIN_VALUE);
        this.func_73732_a(this.field_146297_k.field_71466_p, strings[2], this.field_146294_l >> 1, 34, 0xFFFFFF);
        this.func_73732_a(this.field_146297_k.field_71466_p, this.statusMessage == null ? "" : this.statusMessage, this.field_146294_l >> 1, (this.field_146295_m >> 2) + 86, 0xFFFFFF);

        this.usernameField.func_146194_f();
        // The placeholder shows only while the field is empty.
        if (this.usernameField.func_146179_b().isEmpty()) {
            this.func_73732_a(this.field_146289_q, strings[3], (this.field_146294_l >> 1) - 50, 65, 0xFFFFFF);
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case 0:
                this.field_146297_k.func_147108_a(this.previousScreen);
                break;
            case 1:
                // Both failed checks return early, which skips the super call at the end.
                if (this.usernameField.func_146179_b().isEmpty()) {
                    this.statusMessage = strings[4];
                    return;
                } else if (!this.usernameField.func_146179_b().equalsIgnoreCase(this.field_146297_k.func_110432_I().func_111285_a())) {
                    this.statusMessage = strings[5];
                    return;
                }
                String username = this.usernameField.func_146179_b();
                // Only the name comes from the field. The other three session values are copied
                // from the current session.
                Session session = new Session(username, this.field_146297_k.func_110432_I().func_148255_b(), this.field_146297_k.func_110432_I().func_148254_d(), this.field_146297_k.func_110432_I().func_152428_f().name());

                MinecraftReflection.setSession(session);
                this.field_146297_k.func_147108_a(this.previousScreen);
                break;
        }

        // Reached after a back press or a successful login.
        super.func_146284_a(button);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Escape returns to the previous screen without passing the key to the superclass.
        if (Keyboard.KEY_ESCAPE == keyCode) {
            this.field_146297_k.func_147108_a(this.previousScreen);
            return;
        }

        // Keys reach the field only while it is focused. Focus is set in init and changed by the
        // mouse handler below.
        if (this.usernameField.func_146206_l()) {
            this.usernameField.func_146201_a(typedChar, keyCode);
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Lets a click focus or unfocus the field.
        this.usernameField.func_146192_a(mouseX, mouseY, mouseButton);
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_146281_b() {
        // Undoes the key-repeat setting turned on in init.
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    private static void initStrings() {
        String input = encodedStrings[0];
        // Each part is cleared once it is read, so this can run only once. A second call would
        // fail on the null parts.
        encodedStrings[0] = null;
        String key = encodedStrings[1];
        encodedStrings[1] = null;
        strings[5] = checksumDecode(input, key);

        input = encodedStrings[2];
        encodedStrings[2] = null;
        key = encodedStrings[3];
        encodedStrings[3] = null;
        strings[4] = xorDecode(input, key);

        input = encodedStrings[4];
        encodedStrings[4] = null;
        key = encodedStrings[5];
        encodedStrings[5] = null;
        strings[3] = xorDecodeSequence(input, key);

        input = encodedStrings[6];
        encodedStrings[6] = null;
        key = encodedStrings[7];
        encodedStrings[7] = null;
        strings[2] = xorDecodeChars(input, key);

        input = encodedStrings[8];
        encodedStrings[8] = null;
        key = encodedStrings[9];
        encodedStrings[9] = null;
        strings[1] = xorDecodeSequence(input, key);

        input = encodedStrings[10];
        encodedStrings[10] = null;
        key = encodedStrings[11];
        encodedStrings[11] = null;
        strings[0] = xorDecode(input, key);
    }

    /**
     * Each output char is the input char XOR'd with the key char at i mod key length. An empty
     * input gives an empty string. An empty key with non-empty input throws ArithmeticException
     * from the modulo.
     */
    private static String xorDecode(String input, String key) {
        final char[] keys = key.toCharArray();
        final StringBuilder output = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            output.append((char) (input.charAt(i) ^ keys[i % keys.length]));
        }
        return output.toString();
    }

    /**
     * Same per-char XOR as xorDecode, built on a char array and accepting any CharSequence.
     */
    private static String xorDecodeSequence(CharSequence input, CharSequence key) {
        final char[] inputChars = input.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] outputChars = new char[inputChars.length];
        for (int i = 0; i < inputChars.length; i++) {
            outputChars[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(outputChars);
    }

    /**
     * Same result as the other two XOR decoders.
     */
    private static String xorDecodeChars(String input, String key) {
        final char[] inputChars = input.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] outputChars = new char[inputChars.length];
        for (int i = 0; i < inputChars.length; i++) {
            outputChars[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(outputChars);
    }

    /**
     * The key acts only through its char sum plus its length. Each output char is lowered by that
     * total plus the length once more. For key "ab", 97 + 98 + 2 = 197, so every char drops by
     * 199, wrapping within 16 bits.
     */
    private static String checksumDecode(String encrypted, String keyString) {
        long sum = 0;
        for (char c : keyString.toCharArray()) {
            sum += c;
        }

        sum += keyString.length();

        StringBuilder decrypted = new StringBuilder();
        for (char c : encrypted.toCharArray()) {
            decrypted.append((char) (c - sum - keyString.length()));
        }

        return decrypted.toString();
    }

    /**
     * Replaces the array rather than swapping in place. A second call would restore the decode
     * order and mismatch every label.
     */
    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int target = 0;
        for (int source = strings.length - 1; source >= 0; source--) {
            reversed[target] = strings[source];
            target++;
        }
        strings = reversed;
    }

    // Fails class initialization if the ModuleElement class file does not have the expected MD5 hash.
    private static void verifyClassHash() {
        try {
            try {
                Class<ModuleElement> clazz = ModuleElement.class;
                // The class file is read from the classpath as a resource.
                InputStream stream = clazz.getResourceAsStream("/" + ModuleElement.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                int got;
                do {
                    got = stream.read(buffer);
                    if (got > 0) {
                        md5.update(buffer, 0, got);
                    }
                } while (got != -1);
                stream.close();
                byte[] out = md5.digest();
                // printHexBinary gives uppercase hex, which matches the case of the constant.
                String md5s = DatatypeConverter.printHexBinary(out);
                if (!md5s.equals("44B019306AED087D05832975DA865903")) {
                    throw new Throwable("Ojmc"
                            + "C");
                }
            } catch (Exception e) {

                // Failures reading or hashing, such as a missing resource, are only printed, and
                // initialization continues. A hash mismatch throws a plain Throwable, which
                // bypasses this catch.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // Inside the static initializer, a rethrown Throwable that is not an Error surfaces as
            // ExceptionInInitializerError.
            throw rethrow(throwable);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
