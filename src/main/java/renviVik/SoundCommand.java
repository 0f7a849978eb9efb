package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class SoundCommand extends Command {

	final SoundModule soundModule;

	SoundCommand(SoundModule soundModule, String command, String[] aliases) {
		super(command, aliases);
		this.soundModule = soundModule;
	}

	static {
		// Runs before any decoding, so a hash mismatch stops class initialisation before a string
		// is built.
		verifyClassHash();
		// the encoded string parts are stored in the class's source file name
		final String[] parts = new Exception()
				.getStackTrace()[0]
				.getFileName()
				.split("\u205f");
		SoundCommand.tempStrings = parts;
		SoundCommand.strings = new String[8];
		initStrings();
		// initStrings fills slots from the back and this flips them, so strings[k] comes from
		// parts 2k and 2k+1, e.g. strings[0] from parts 0 and 1.
		reverseStrings();
	}

	/**
	 * The key repeats cyclically and the result keeps the length of src; an empty key throws
	 * ArithmeticException for non-empty src.
	 */
	private static String xorDecode(final String src, final String key) {
		final char[] srcChars = src.toCharArray();
		final char[] keyChars = key.toCharArray();
		final char[] rChars = new char[srcChars.length];
		for (int i = 0;; i++)
			if (i < srcChars.length) {
				rChars[i] = (char) (srcChars[i] ^ keyChars[i % keyChars.length]);
			} else
				break;
		final String result = new String(rChars);
		return result;
	}

	/**
	 * The shift is the key's char sum plus its length, applied plus the length again, e.g. key
	 * "ab" gives 97+98+2, then minus 2 more, so 199 per char, wrapping modulo 65536.
	 */
	private static String shiftDecode(final String src, final String key) {
		long intKey = 0;
		char[] array;
		for (int length = (array = key.toCharArray()).length, i = 0; i < length; ++i) {
			final char element = array[i];
			intKey += element;
		}
		intKey += key.length();
		final StringBuilder result = new StringBuilder();
		char[] array2;
		for (int length2 = (array2 = src.toCharArray()).length, j = 0; j < length2; ++j) {
			final char element2 = array2[j];
			result.append((char) (element2 - intKey - key.length()));
		}
		return result.toString();
	}

	private static String xorDecodeSequence(final CharSequence src,
			final CharSequence key) {
		final char[] srcChars = src.toString().toCharArray();
		final char[] keyChars = key.toString().toCharArray();
		final char[] rChars = new char[srcChars.length];
		for (int i = 0;; i++)
			if (i < srcChars.length) {
				rChars[i] = (char) (srcChars[i] ^ keyChars[i % keyChars.length]);
			} else
				break;
		final String result = new String(rChars);
		return result;
	}

	@Override
	public void execute(final String[] args) {
		if (args.length > 1
				&& args[1].equalsIgnoreCase(strings[0])) {
			if (args.length > 2) {
				if (SoundModule.getSettings(soundModule)
						.isValid(args[2])) {
					SoundModule.getSettings(soundModule).setValue(
							args[2].toLowerCase());
					message(
							strings[1]
									+ SoundModule.getSettings(soundModule).value
											.toUpperCase()
									+ strings[2]);
					mc.func_147118_V()
							.func_147682_a(
									PositionedSoundRecord.func_147674_a(
											new ResourceLocation(
													strings[3]),
											1.0f));
					return;
				}
			}
			// Reached when the third argument is missing or rejected by isValid.
			usage(strings[4]
					+ Strings.join(SoundModule.getSettings(soundModule).values,
							strings[5])
					+ strings[6]);
			return;
		}
		usage(strings[7]);
	}

	private static void initStrings() {
		final String[] sArr = SoundCommand.strings;
		final String str = SoundCommand.tempStrings[0];
		// Each part is cleared after reading, so no encoded part stays in tempStrings.
		SoundCommand.tempStrings[0] = null;
		final String str2 = SoundCommand.tempStrings[1];
		SoundCommand.tempStrings[1] = null;
		sArr[7] = xorDecode(str, str2);
		final String[] sArr2 = SoundCommand.strings;
		final String str3 = SoundCommand.tempStrings[2];
		SoundCommand.tempStrings[2] = null;
		final String str4 = SoundCommand.tempStrings[3];
		SoundCommand.tempStrings[3] = null;
		sArr2[6] = xorDecode(str3, str4);
		final String[] sArr3 = SoundCommand.strings;
		final String str5 = SoundCommand.tempStrings[4];
		SoundCommand.tempStrings[4] = null;
		final String str6 = SoundCommand.tempStrings[5];
		SoundCommand.tempStrings[5] = null;
		sArr3[5] = shiftDecode(str5, str6);
		final String[] sArr4 = SoundCommand.strings;
		final String str7 = SoundCommand.tempStrings[6];
		SoundCommand.tempStrings[6] = null;
		final String str8 = SoundCommand.tempStrings[7];
		SoundCommand.tempStrings[7] = null;
		sArr4[4] = shiftDecode(str7, str8);
		final String[] sArr5 = SoundCommand.strings;
		final String str9 = SoundCommand.tempStrings[8];
		SoundCommand.tempStrings[8] = null;
		final String str10 = SoundCommand.tempStrings[9];
		SoundCommand.tempStrings[9] = null;
		sArr5[3] = shiftDecode(str9, str10);
		final String[] sArr6 = SoundCommand.strings;
		final String str11 = SoundCommand.tempStrings[10];
		SoundCommand.tempStrings[10] = null;
		final String str12 = SoundCommand.tempStrings[11];
		SoundCommand.tempStrings[11] = null;
		sArr6[2] = xorDecodeSequence(str11, str12);
		final String[] sArr7 = SoundCommand.strings;
		final String str13 = SoundCommand.tempStrings[12];
		SoundCommand.tempStrings[12] = null;
		final String str14 = SoundCommand.tempStrings[13];
		SoundCommand.tempStrings[13] = null;
		sArr7[1] = xorDecodeSequence(str13, str14);
		final String[] sArr8 = SoundCommand.strings;
		final String str15 = SoundCommand.tempStrings[14];
		SoundCommand.tempStrings[14] = null;
		final String str16 = SoundCommand.tempStrings[15];
		SoundCommand.tempStrings[15] = null;
		sArr8[0] = xorDecode(str15, str16);
	}

	/**
	 * Calling this again restores the previous order.
	 */
	public static void reverseStrings() {
		final String[] stringsReversed = new String[SoundCommand.strings
				.length];
		for (int i = 0, j = SoundCommand.strings.length
				- 1; j >= 0; ++i, --j)
			stringsReversed[i] = SoundCommand.strings[j];
		SoundCommand.strings = stringsReversed;
	}

	private static void verifyClassHash() {
		try {
			try {
				final Class cls = ArmorStandItemSender.class;
				String location = "/"
						+ cls.getName().replace('.', '/')
						+ ".class";
				InputStream classStream = cls.getResourceAsStream(location);

				final byte[] classFileBuffer = new byte[1024];
				int b;

				// Hash class
				MessageDigest complete = MessageDigest.getInstance("MD5");
				do {
					// read returns -1 only at end of stream; a count of 0 is skipped.
					b = classStream.read(classFileBuffer);
					if (b > 0)
						complete.update(classFileBuffer, 0, b);
				} while (b != -1);
				classStream.close();

				// Get the result as hex string
				final byte[] hashbytes = complete.digest();
				final String hash = DatatypeConverter.printHexBinary(hashbytes);
				// printHexBinary gives upper-case hex, so this literal must stay upper case.
				if (!hash.equals("FA2B4420F6CDF324FF3C272BED801B85")) {
					// A bare Throwable is not an Exception, so it skips the inner catch and
					// reaches sneakyThrow, which fails static initialisation.
					throw new Throwable("QRsWqQgOzM");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		} catch (Throwable thrown) {
			// T is inferred as RuntimeException here, so no throws clause is needed; sneakyThrow
			// never returns.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static String[] strings = null;

	private static String[] tempStrings = null;
}
