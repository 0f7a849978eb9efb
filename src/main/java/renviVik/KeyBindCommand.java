/*
 * Handles a command that binds a key to a named module: it checks the argument count, looks the
 * module up through ModuleManager, turns the key name into an LWJGL key index, stores that index
 * on the module, then reports the change with a chat message, an overlay and a sound. The
 * command's text is stored encoded and rebuilt at run time by the private XOR and shift helpers.
 * The static initializer hashes a class file before any instance can be built.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class KeyBindCommand extends Command {

    static {
        // Runs once, when the class is first initialized, so a failed check prevents any command
        // from being built.
        verifyClassHash();
    }

    public KeyBindCommand() {
        super(xorSequences("\u71c8\u71c4\u71c3\u71b5", "\u71aa\u71ad\u71ad\u71d1\u71a2"), null);
    }

    @Override
    public void execute(String[] args) {
        // Three elements are needed because the module name is read from args[1] and the key from
        // args[2].
        if(args.length <= 2) {
            showUsage(new String[] {
                    xorChars("\u718f\u71d3\u71dc\u71da\u71c6\u71d2\u71d6\u7180\u7193\u7182\u71d8\u71db\u71ca\u7180",
                            "\u71b3\u71be"),
                    xorString("\u7183\u71ce\u71f3\u71cc\u71d9\u71d3\u71c6\u71a2\u7188\u71c2\u71d0\u71cd\u71f9",
                            "\u71bf\u71a3\u719c\u71a8\u71ac") });
            return;
        }

        final Module3 module = ModuleManager.findByName(args[1]);
        if(module == null) {
            sendMessage(xorChars("\u71ea\u71dd\u71c3\u71c7\u71cb\u71d7\u7187\u7195\u7100\u71d3\u7100\u71de", "\u71a7\u71b2")
                    + args[1]
                    + xorChars("\u7165\u7192\u71e5\u7185\u71ac\u71ca\u71b6\u7185\u71a4\u71ca\u71b7\u71cb\u71a6\u718b",
                            "\u71c2\u71a5"));
            return;
        }

        // LWJGL's Keyboard returns KEY_NONE for a name it does not know, and that value is stored
        // as it is.
        final int keyIndex = Keyboard.getKeyIndex(args[2].toUpperCase());

        module.setKeyBind(keyIndex);
        sendMessage(decodeShifted("\u71f6\u7223\u7229\u7222\u7218\u71d4\u7221\u7223\u7218\u7229\u7220\u7219\u71d4\u725b\u7215\u725b\u7220", "\u71b2")
                + module.getName()
                + xorString("\u7174\u71f3\u71e1\u71a7\u71af\u71e1\u71b8\u71a5\u71b8\u71f3\u7167\u71a0\u7174\u71ac", "\u71d3\u71c0\u71c1")
                + Keyboard.getKeyName(keyIndex)
                + xorChars("\u7116\u71f8\u719f", "\u71b1\u71cb"));
        ClientMain.instance.serverTracker.addOverlay(new ChatMessage(
                xorSequences("\u71e1\u71a8\u71a4\u71c7\u71d6\u7183", "\u71a3\u71c7\u71d1\u71a9\u71b2")
                        + module.getName()
                        + decodeShifted("\u5563\u55b7\u55b2\u5563", "\u71c0\u71ce\u71af")
                        + Keyboard.getKeyName(keyIndex)));

        // Builds a sound record from a resource location with the value 1.0f and passes it to the
        // sound object returned by mc.
        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(
                xorSequences("\u71c2\u71a5\u71bd\u71aa\u71f1\u71dd\u71ea\u71b2\u71a0\u71e8\u71d9\u71a8\u718c\u71bb\u71ed\u71d5",
                        "\u71b0\u71c4\u71d3\u71ce\u719e")), 1.0f));
    }

    /**
     * The key repeats cyclically, so character i is XORed with key[i % key.length]. An empty key
     * makes the modulo throw ArithmeticException.
     */
    private static String xorString(String input, String key) {
        final char[] keyChars = key.toCharArray();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            out.append((char) (input.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return out.toString();
    }

    /**
     * Does the same as xorString but writes into a preallocated char array.
     */
    private static String xorChars(String input, String key) {
        final char[] inputChars = input.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] plain = new char[inputChars.length];

        for (int i = 0; i < inputChars.length; i++) {
            plain[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(plain);
    }

    /**
     * The total subtracted from each char is the sum of the seed's chars plus twice its length.
     * For example, seed "AB" gives 65+66+2+2 = 135. The char cast wraps the result modulo 65536.
     */
    private static String decodeShifted(String input, String seed) {
        long checksum = 0L;
        for (char c : seed.toCharArray()) {
            checksum += (long) c;
        }

        checksum += seed.length();

        StringBuilder out = new StringBuilder();
        for (char c : input.toCharArray()) {
            out.append((char) (int) (c - checksum - seed.length()));
        }
        return out.toString();
    }

    /**
     * Delegates to xorChars, so its rules on key length apply here too.
     */
    private static String xorSequences(CharSequence input, CharSequence key) {
        return xorChars(input.toString(), key.toString());
    }

    // Compares the MD5 of the class file with a fixed value; a mismatch fails class initialization
    private static void verifyClassHash() {
        try {
            try {
                final InputStream source = VerifiedClass.class.getResourceAsStream(
                        "/" + VerifiedClass.class.getName().replace('.', '/') + ".class");

                final byte[] buffer = new byte[1024];
                final MessageDigest digest = MessageDigest.getInstance("MD5");

                // Reads until read returns -1; a read of 0 bytes is skipped rather than ending the
                // loop.
                int size;
                do {
                    size = source.read(buffer);
                    if (size > 0) {
                        digest.update(buffer, 0, size);
                    }
                } while (size != -1);
                source.close();

                final byte[] hash = digest.digest();
                final String checksumString = DatatypeConverter.printHexBinary(hash);

                if (!checksumString.equals("E5B7C0427087D14FB2405E065B7B61CB")) {
                    // A Throwable is not an Exception, so it bypasses the inner catch and reaches
                    // the outer one.
                    throw new Throwable("jbwrd");
                }
            } catch (final Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
