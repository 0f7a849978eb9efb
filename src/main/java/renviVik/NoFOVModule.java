/*
 * A render module that keeps one float field-of-view setting and registers a chat command that
 * changes it. The static initializer first checks the MD5 of ModuleLoader's class bytes, then
 * rebuilds the module's two text values from segments of its own source file name. The command
 * class does the same with Setting3 and six values. The constructor reads those decoded values, so
 * the static setup must finish first; the JVM runs it before any instance exists.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(name = "NoFOV", description = "Disabled FOV changing by speed effect etc.", category = ModuleCategory.RENDER)
public class NoFOVModule extends Module3 {
    /**
     * Written by the command's handler through set, so it holds whatever value the last valid
     * command parsed.
     */
    public final FloatSetting fovValue;
    private static String[] strings;
    /**
     * Consumed in pairs (text, key); each slot is set to null once decoded.
     */
    private static String[] fileParts;

    static {
        // Runs before decoding, so a hash mismatch stops class initialization before any string is
        // built.
        verifyModuleLoaderHash();
        // Encoded strings are stored in the source file name, separated by U+205F
        StackTraceElement element = new Exception().getStackTrace()[0];
        fileParts = element.getFileName().split("\u205f");
        strings = new String[2];
        // Decoding fills the slots from the back; reverseStrings then swaps them, so the pair in
        // parts 0 and 1 ends in strings[0].
        decodeStrings();
        reverseStrings();
    }

    public NoFOVModule() {
        fovValue = new FloatSetting(strings[0], 1F, 0F, 1.5F);
        // Each new instance registers one more command with the config manager.
        renviVik.ClientMain.instance.configManager.register(new Command(strings[1], null) {
            private static String[] commandStrings;
            private static String[] commandFileParts;

            static {
                verifyValueHash();
                // Encoded strings are stored in the source file name, separated by U+205F
                StackTraceElement element = new Exception().getStackTrace()[0];
                // The anonymous class reports the same source file as its outer class.
                commandFileParts = element.getFileName().split("\u205f");
                commandStrings = new String[6];
                decodeCommandStrings();
                reverseCommandStrings();
            }

            @Override
            public void handleCommand(final String[] strings) {
                // The masked indices evaluate to 1 and 0: at least two arguments, with argument 1
                // matching commandStrings[0] ignoring case.
                if (strings.length > (0x4A ^ 0x4B) && strings[(0x72 ^ 0x73) & ~(0x2E ^ 0x2C)].equalsIgnoreCase(commandStrings[(0x83 ^ 0x87) & ~(0x5E ^ 0x5A)])) {
                    // Three or more arguments are needed to reach the value at index 2.
                    if (strings.length > (0x4 ^ 0x6)) {
                        try {
                            // A non-numeric value such as "abc" throws and leads to
                            // chatSyntaxError instead of changing the setting.
                            final float value = Float.parseFloat(strings[2]);
                            fovValue.set(value);
                            chat(new StringBuilder().append(commandStrings[1]).append(value).append(commandStrings[2]).toString());
                            // Builds a positioned sound record from the resource path in
                            // commandStrings[3] and hands it to the client's sound handler.
                            mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(commandStrings[3]), 1.0f));
                        } catch (final NumberFormatException e) {
                            chatSyntaxError();
                        }
                        // Returning here keeps both the success and the parse-error paths from
                        // also printing the syntax hint below.
                        return;
                    }
                    // Reached when the keyword matched but no value was given.
                    chatSyntax(commandStrings[4]);
                } else chatSyntax(commandStrings[5]);
            }

            // Slots fill from 5 down to 0. After reversal, commandStrings[k] comes from parts 2k
            // and 2k+1, and index 3 is the one produced by shiftDecode.
            private static void decodeCommandStrings() {
                commandStrings[5] = xorDecodeChars(commandFileParts[0], commandFileParts[1]);
                commandFileParts[0] = null;
                commandFileParts[1] = null;
                commandStrings[4] = xorDecodeChars(commandFileParts[2], commandFileParts[3]);
                commandFileParts[2] = null;
                commandFileParts[3] = null;
                commandStrings[3] = xorDecodeChars(commandFileParts[4], commandFileParts[5]);
                commandFileParts[4] = null;
                commandFileParts[5] = null;
                commandStrings[2] = shiftDecode(commandFileParts[6], commandFileParts[7]);
                commandFileParts[6] = null;
                commandFileParts[7] = null;
                commandStrings[1] = xorDecodeStrings(commandFileParts[8], commandFileParts[9]);
                commandFileParts[8] = null;
                commandFileParts[9] = null;
                commandStrings[0] = xorDecodeStrings(commandFileParts[10], commandFileParts[11]);
                commandFileParts[10] = null;
                commandFileParts[11] = null;
            }

            private static String shiftDecode(String s, final String key) {
                long offset = 0;
                // The total offset is the key's char sum plus twice its length. For key "ab" that
                // is 97 + 98 + 2 + 2 = 199, subtracted from each char.
                for (char c : key.toCharArray()) {offset += c;}
                offset += key.length();
                StringBuilder result = new StringBuilder();
                for (char c : s.toCharArray())
                {
                	// The char cast keeps only the low 16 bits, so a subtraction that goes
                	// negative wraps around.
                	result.append((char) (int) (c - offset - key.length()));
                }
                return result.toString();   
            }

            private static String xorDecodeChars(final CharSequence x, final CharSequence k) {
                final String v = x.toString();
                final String key = k.toString();
                final char[] aC = v.toCharArray();
                final char[] kC = key.toCharArray();
                final char[] result = new char[aC.length];
                for (int i = 0; i < aC.length; i++) {
                    // The key repeats cyclically: with a 3-char key, index 4 uses kC[1]. An empty
                    // key fails with ArithmeticException on the modulo whenever the input is
                    // non-empty.
                    result[i] = (char)(aC[i] ^ kC[i % kC.length]);
                }
                return new String(result);
            }

            public static void reverseCommandStrings() {
                final String[] result = new String[commandStrings.length];
                int i = 0;
                for (int n = commandStrings.length - 1; n >= 0; n--) {
                    result[i] = commandStrings[n];
                    i++;
                }
                commandStrings = result;
            }

            // Hashes Setting3's class file in 1024-byte chunks. I/O and lookup exceptions are
            // printed and swallowed, so only a completed hash that differs stops initialization.
            private static void verifyValueHash() {
                try {
                    try {
                        InputStream stream = Setting3.class.getResourceAsStream("/" + Setting3.class.getName().replace('.', '/') + ".class");
                        byte[] buffer = new byte[1024];
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        int read;
                        do {
                            read = stream.read(buffer);
                            if (read > 0) {
                                digest.update(buffer, 0, read);
                            }
                        } while (read != -1);
                        stream.close();
                        final String result = DatatypeConverter.printHexBinary(digest.digest());
                        if (!result.equals("64A2B59D816D2F322D1ADB25E6979885")) {
                            // Throwable is not an Exception, so it skips the inner catch and
                            // reaches the outer one.
                            throw new Throwable("gJFHOly");
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    // Rethrown unchanged from the static initializer, so the anonymous class fails
                    // to initialize and the command cannot be created.
                    throw sneakyThrow(t);
                }
            }

            private static String xorDecodeStrings(final String v, final String key) {
                final char[] aC = v.toCharArray();
                final char[] kC = key.toCharArray();
                final char[] result = new char[aC.length];
                for (int i = 0; i < aC.length; i++) {
                    result[i] = (char)(aC[i] ^ kC[i % kC.length]);
                }
                return new String(result);
            }

            // Rethrows a checked throwable without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
		});
    }

    private static void decodeStrings() {
        // Same reversed filling as the command's decoder: parts 0 and 1 go to the last slot.
        strings[1] = xorDecodeChars(fileParts[0], fileParts[1]);
        fileParts[0] = null;
        fileParts[1] = null;
        strings[0] = xorDecodeChars(fileParts[2], fileParts[3]);
        fileParts[2] = null;
        fileParts[3] = null;
    }

    private static String xorDecodeChars(final CharSequence x, final CharSequence k) {
        final String v = x.toString();
        final String key = k.toString();
        final char[] aC = v.toCharArray();
        final char[] kC = key.toCharArray();
        final char[] result = new char[aC.length];
        // The start expression evaluates to 0, so every char is decoded.
        for (int i = (0x6A ^ 0xE7) & ~(0xBF ^ 0x40); i < aC.length; i++) {
            result[i] = (char)(aC[i] ^ kC[i % kC.length]);
        }
        return new String(result);
    }

    public static void reverseStrings() {
		final String[] result = new String[strings.length];
		int i = (0x7A ^ 0x7E) & ~(0x45 ^ 0x41);
		// Starts at length minus 1, the last index, and copies backwards so that result[0] gets
		// the final slot.
		for (int n = strings.length - ("  ".length() >> 1); n >= 0; n--) {
			result[i] = strings[n];
			i++;
		}
		strings = result;
	}

	private static void verifyModuleLoaderHash() {
		try
		{
			try
			{
				InputStream stream = ModuleLoader.class.getResourceAsStream("/" + ModuleLoader.class.getName().replace('.', '/') + ".class");
				byte[] buf = new byte[1024];
				MessageDigest digest = MessageDigest.getInstance("MD5");
				int read;
				do
				{
					read = stream.read(buf);
					if (read > 0)
					{
						digest.update(buf, 0, read);
					}
				} while (read != -1);
				stream.close();
				String hash = DatatypeConverter.printHexBinary(digest.digest());

				// The digest is printed as uppercase hex, so the comparison is case-sensitive
				// against an uppercase literal.
				if(!hash.equals("0A907FE533F720D6E889D1814227FF59"))
					throw new Throwable("JtZVNY");
			}
			catch (Exception ex)
			{
				// Only Exceptions land here, such as a missing resource or a read error; the
				// mismatch Throwable passes through to the outer catch.
				ex.printStackTrace();
			}
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	// Rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown as is. The
		// RuntimeException return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}

}
