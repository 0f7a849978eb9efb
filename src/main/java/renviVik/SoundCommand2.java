/*
 * A chat command that flips one of four static boolean flags on MovementUtil2, chosen by its
 * second argument, then reports the new state with sendMessage and plays a sound. Every literal
 * first passes through one of four private string transforms. A static initializer runs once,
 * before any instance is built, and hashes the class resource of FileOptionsScreen against an
 * expected hex digest. The flags are static fields of MovementUtil2, so a toggle here is seen by
 * every reader of those fields.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

public class SoundCommand2 extends Command
{
    static {
        // Runs once, when the class is initialised. A digest mismatch escapes from here and stops
        // the class from loading.
        checkClassDigest();
    }

    public SoundCommand2() {
        super(xorText("", ""), null);
    }

    @Override
    public void processCommand(final String[] arguments) {
        // Only index 1 is checked. With one argument or none, control falls through to the error
        // message.
        if (arguments.length > 1) {
            // Branches are tried in order and the first match returns. A later branch whose test
            // matches the same word as an earlier one is never reached.
            if (arguments[1].equalsIgnoreCase(xorSequence("", ""))) {
                MovementUtil2.firstToggle = !MovementUtil2.firstToggle;
                // The message is built from a prefix, the word for the new flag state and a
                // suffix.
                sendMessage(new StringBuilder().append(xorText("", "")).append(MovementUtil2.firstToggle ? xorSequence("", "") : xorChars("", "")).append(xorChars("", "")).toString());
                // Builds a PositionedSoundRecord from the resource location with a float argument
                // of 1.0 and hands it to the object returned by func_147118_V.
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(shiftChars("", "")), 1.0f));
                return;
            }
            if (arguments[1].equalsIgnoreCase(xorChars("", ""))) {
                MovementUtil2.secondToggle = !MovementUtil2.secondToggle;
                sendMessage(new StringBuilder().append(xorText("", "")).append(MovementUtil2.secondToggle ? xorSequence("", "") : shiftChars("", "")).append(shiftChars("", "")).toString());
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(shiftChars("", "")), 1.0f));
                return;
            }
            if (arguments[1].equalsIgnoreCase(xorSequence("", ""))) {
                MovementUtil2.thirdToggle = !MovementUtil2.thirdToggle;
                sendMessage(new StringBuilder().append(shiftChars("", "")).append(MovementUtil2.thirdToggle ? xorText("", "") : xorSequence("", "")).append(xorSequence("", "")).toString());
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(xorText("", "")), 1.0f));
                return;
            }
            if (arguments[1].equalsIgnoreCase(xorSequence("", ""))) {
                MovementUtil2.fourthToggle = !MovementUtil2.fourthToggle;
                sendMessage(new StringBuilder().append(xorChars("", "")).append(MovementUtil2.fourthToggle ? xorSequence("", "") : shiftChars("", "")).append(shiftChars("", "")).toString());
                this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(xorText("", "")), 1.0f));
                return;
            }
        }
        // Reached when there are too few arguments or when no branch matched.
        showError(xorChars("", ""));
    }

    // XORs each character of the text with the key, cycling through the key
    private static String xorText(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // With key "k", "ab" becomes chars 10 and 9, since 97^107=10 and 98^107=9. A non-empty
            // text with an empty key throws ArithmeticException from i % 0.
            sb.append((char) (s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }

    // XORs each character of the text with the key, cycling through the key
    private static String xorChars(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] result = new char[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            // Gives the same result as xorText, but writes into a fixed-size array.
            result[i] = (char) (charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(result);
    }

    // Subtracts a key-derived offset (sum of the key's characters plus twice its length) from each character
    private static String shiftChars(final String s, final String s2) {
        long n = 0L;
        for (final char c : s2.toCharArray()) {
            n += c;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        for (final char c2 : s.toCharArray()) {
            // c2 - n is a long, and the cast keeps its low 16 bits, so results below zero wrap.
            // For key "AB", n is 133 and the total offset is 135, so char 200 becomes 'A' (65).
            sb.append((char) (c2 - n - s2.length()));
        }
        return sb.toString();
    }

    // XORs each character of the text with the key, cycling through the key
    private static String xorSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] result = new char[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            // The CharSequence arguments are turned into Strings first, so any CharSequence works
            // as text or key.
            result[i] = (char) (charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(result);
    }

    // Hashes the class file of FileOptionsScreen and fails class initialization if it does not match the expected digest
    private static void checkClassDigest() {
        try {
            final Class clazz = FileOptionsScreen.class;
            // The class name, with its dots replaced by slashes, sits between two literal parts to
            // form the resource path.
            final InputStream resourceAsStream = clazz.getResourceAsStream(new StringBuilder().append("").append(FileOptionsScreen.class.getName().replace('.', '/')).append("").toString());
            final byte[] buffer = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("");
            int length;
            do {
                // Reads until -1 at end of stream and skips zero-length reads, so the digest
                // covers exactly the bytes of the stream.
                length = resourceAsStream.read(buffer);
                if (length > 0) {
                    instance.update(buffer, 0, length);
                }
            } while (length != -1);
            resourceAsStream.close();
            final byte[] digest = instance.digest();
            // printHexBinary gives uppercase hex. Because equals is case-sensitive, the expected
            // value must also be uppercase.
            final String hexBinary = DatatypeConverter.printHexBinary(digest);
            if (!hexBinary.equals("")) {
                // The thrown value is a plain Throwable, not an Exception, so the catch below does
                // not take it. It leaves the static initializer and the JVM wraps it in
                // ExceptionInInitializerError.
                throw sneakyThrow(new Throwable(""));
            }
        } catch (Exception ex) {
            // Other failures here, such as an I/O error or an unknown algorithm, are only printed,
            // and class loading goes on.
            ex.printStackTrace();
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked, so the given Throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
