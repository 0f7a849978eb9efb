package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class XRayCommand extends Command {

	final XRayModule xrayModule;

	private static String[] decodedStrings;

	private static String[] encodedStrings;

	XRayCommand(XRayModule module, String name, String[] aliases) {
		super(name, aliases);
		this.xrayModule = module;
	}

	@Override
	public void execute(String[] args) {
		if (args.length > (0xab ^ 0xaa)) {
			if (args[0x88 ^ 0x89].equalsIgnoreCase(decodedStrings[0])) {
				if (args.length > (0x5e ^ 0x5c))
					try {
						Block block = Block.func_149729_e(Integer.parseInt(args[0x9f ^ 0x9d]));

						if (XRayModule.xrayBlocks.contains(block))
							chat(decodedStrings[0x39 ^ 0x38]);
						else {
							XRayModule.xrayBlocks.add(block);

							ClientMain.instance.fileManager.saveBlocks();

							chat(decodedStrings[0x9b ^ 0x99] + block.func_149732_F() + decodedStrings[0x10 ^ 0x13]);

							this.mc.func_147118_V().func_147682_a(PositionedSoundRecord
									.func_147674_a(new ResourceLocation(decodedStrings[0x72 ^ 0x76]), 1.0F));
						}
						return;
					} catch (NumberFormatException numberFormatException) {
						chatSyntaxError();
						return;
					}
				else {
					chatSyntax(decodedStrings[0x2b ^ 0x2e]);
					return;
				}
			}

			if (args[0xb7 ^ 0xb6].equalsIgnoreCase(decodedStrings[0x74 ^ 0x72])) {
				if (args.length > (0x98 ^ 0x9a)) {
					try {
						Block block = Block.func_149729_e(Integer.parseInt(args[0x9c ^ 0x9e]));

						if (!XRayModule.xrayBlocks.contains(block))
							chat(decodedStrings[0x43 ^ 0x44]);
						else {
							XRayModule.xrayBlocks.remove(block);

							ClientMain.instance.fileManager.saveBlocks();

							chat(decodedStrings[0xa ^ 0x2] + block.func_149732_F() + decodedStrings[0x7c ^ 0x75]);

							this.mc.func_147118_V().func_147682_a(PositionedSoundRecord
									.func_147674_a(new ResourceLocation(decodedStrings[0xab ^ 0xa1]), 1.0F));
						}
						return;
					} catch (NumberFormatException numberFormatException) {
						chatSyntaxError();
						return;
					}
				} else {
					chatSyntax(decodedStrings[0x43 ^ 0x48]);
					return;
				}
			}

			if (args[0x34 ^ 0x35].equalsIgnoreCase(decodedStrings[2 ^ 0xe])) {
				chat(decodedStrings[0x18 ^ 0x15]);

				for (Object entry : XRayModule.xrayBlocks) {
					Block block = (Block) entry;
					chat(decodedStrings[0x5b ^ 0x55] + block.func_149732_F() + decodedStrings[0x4b ^ 0x44]
							+ Block.func_149682_b(block));
				}
				return;
			}
		}

		chatSyntax(decodedStrings[0x91 ^ 0x81]);
	}

	private static void initStrings() {
		decodedStrings[4 ^ 0x14] = xorDecodeSequences(encodedStrings[0], encodedStrings[0x1]);
		decodedStrings[0x9e ^ 0x91] = shiftDecode(encodedStrings[0x2], encodedStrings[0x3]);
		decodedStrings[0xa4 ^ 0xaa] = xorDecode(encodedStrings[0x4], encodedStrings[0x5]);
		decodedStrings[0xd ^ 0] = xorDecodeChars(encodedStrings[0x6], encodedStrings[0x7]);
		decodedStrings[0x48 ^ 0x44] = xorDecodeChars(encodedStrings[0x8], encodedStrings[0x9]);
		decodedStrings[0x60 ^ 0x6b] = xorDecodeSequences(encodedStrings[0xa], encodedStrings[0xb]);
		decodedStrings[0x5f ^ 0x55] = xorDecode(encodedStrings[0xc], encodedStrings[0xd]);
		decodedStrings[0xca ^ 0xc3] = shiftDecode(encodedStrings[0xe], encodedStrings[0xf]);
		decodedStrings[0x86 ^ 0x8e] = xorDecodeSequences(encodedStrings[0x10], encodedStrings[0x11]);
		decodedStrings[0xa5 ^ 0xa2] = shiftDecode(encodedStrings[0x12], encodedStrings[0x13]);
		decodedStrings[0x6b ^ 0x6d] = xorDecodeChars(encodedStrings[0x14], encodedStrings[0x15]);
		decodedStrings[0x65 ^ 0x60] = shiftDecode(encodedStrings[0x16], encodedStrings[0x17]);
		decodedStrings[0x81 ^ 0x85] = shiftDecode(encodedStrings[0x18], encodedStrings[0x19]);
		decodedStrings[0x60 ^ 0x63] = xorDecodeSequences(encodedStrings[0x1a], encodedStrings[0x1b]);
		decodedStrings[0x7e ^ 0x7c] = shiftDecode(encodedStrings[0x1c], encodedStrings[0x1d]);
		decodedStrings[2 ^ 0x3] = xorDecodeChars(encodedStrings[0x1e], encodedStrings[0x1f]);
		decodedStrings[0] = xorDecodeChars(encodedStrings[0x20], encodedStrings[0x21]);

		// the encoded parts are cleared once they have been decoded
		for (int i = 0; i < 0x22; i++) {
			encodedStrings[i] = null;
		}
	}

	private static String xorDecode(String encodedString, String keyString) {
		char[] key = keyString.toCharArray();
		StringBuilder decodedString = new StringBuilder();

		for (int i = 0; i < encodedString.length(); i++) {
			decodedString.append((char) (encodedString.charAt(i) ^ key[i % key.length]));
		}

		return decodedString.toString();
	}

	private static String xorDecodeChars(String encodedString, String keyString) {
		char[] encodedChars = encodedString.toCharArray();
		char[] keyChars = keyString.toCharArray();
		char[] decodedChars = new char[encodedChars.length];

		for (int i = 0; i < encodedChars.length; i++) {
			decodedChars[i] = (char) (encodedChars[i] ^ keyChars[i % keyChars.length]);
		}

		return new String(decodedChars);
	}

	private static String shiftDecode(String encodedString, String keyString) {
		long shiftKey = 0;
		for (char c : keyString.toCharArray())
			shiftKey += c;

		shiftKey += keyString.length();

		StringBuilder decodedString = new StringBuilder();
		for (char c : encodedString.toCharArray()) {
			decodedString.append((char) (c - shiftKey - keyString.length()));
		}

		return decodedString.toString();
	}

	private static String xorDecodeSequences(CharSequence key1, CharSequence key2) {
		char[] encodedChars = key1.toString().toCharArray();
		char[] keyChars = key2.toString().toCharArray();
		char[] decodedChars = new char[encodedChars.length];

		for (int i = 0; i < encodedChars.length; i++) {
			decodedChars[i] = (char) (encodedChars[i] ^ keyChars[i % keyChars.length]);
		}

		return new String(decodedChars);
	}

	public static void reverseDecodedStrings() {
		String[] swapped = new String[decodedStrings.length];
		int i = 0;

		for (int j = decodedStrings.length - 1; j >= 0; j--) {
			swapped[i++] = decodedStrings[j];
		}

		decodedStrings = swapped;
	}

	static {
		verifyClassHash();

		// the encoded strings are stored in the source file name of this class
		encodedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
		decodedStrings = new String[0x9e ^ 0x8f];

		initStrings();
		reverseDecodedStrings();
	}

	// compares the MD5 hash of the PacketRegistry class file with the expected one
	private static void verifyClassHash() {
		try {
			try {
				InputStream is = PacketRegistry.class.getResourceAsStream("/" + PacketRegistry.class.getName().replace('.', '/') + ".class");
				byte[] buffer = new byte[1024];
				MessageDigest md = MessageDigest.getInstance("MD5");

				int count;
				do {
					count = is.read(buffer);

					if (count > 0)
						md.update(buffer, 0, count);
				} while (count != -1);

				is.close();
				byte[] digest = md.digest();

				String md5 = DatatypeConverter.printHexBinary(digest);

				if (!md5.equals("E2E69357952FB7C6770033AB17F9E2B8")) {
					throw new Throwable("UAaVYFW");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
