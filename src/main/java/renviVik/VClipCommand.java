package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class VClipCommand extends Command {
	static {
		VClipCommand.verifyIntegrity();
	}
	
	public VClipCommand() {
		super(VClipCommand.xorDecryptString("", ""), null);
	}

	@Override
	public void execute(final String[] args) {
		if (args.length > 1) {
			try {
				final double changeY = Double.parseDouble(args[1]);
				
				if (this.mc.field_71439_g.field_70154_o == null) {
					this.mc.field_71439_g.func_70107_b(this.mc.field_71439_g.field_70165_t, this.mc.field_71439_g.field_70163_u + changeY, this.mc.field_71439_g.field_70161_v);
				} else {
					this.mc.field_71439_g.field_70154_o.func_70107_b(this.mc.field_71439_g.field_70154_o.field_70165_t, this.mc.field_71439_g.field_70154_o.field_70163_u + changeY, this.mc.field_71439_g.field_70154_o.field_70161_v);
				}
				
				chat(VClipCommand.decodeShifted("", ""));
			} catch (final NumberFormatException ex) {
				chatSyntaxError();
			}
		} else {
			chatSyntax(VClipCommand.xorDecryptChars("", ""));
		}
	}
	
	private static String xorDecryptString(String encryptedIndex, String encrypted) {
		char[] keys  = encrypted.toCharArray();
		StringBuilder decrypted = new StringBuilder();
		for (int i = 0; i < encryptedIndex.length(); i++) {
			decrypted.append((char) (encryptedIndex.charAt(i) ^ keys[i % keys.length]));
		}
		return decrypted.toString();
	}

	private static String xorDecryptChars(String encryptedIndex, String encrypted) {
		char[] chars = encryptedIndex.toCharArray();
		char[] keys = encrypted.toCharArray();
		char[] decrypted = new char[chars.length];
		for (int i = 0; i < chars.length; i++) {
			decrypted[i] = (char) (chars[i] ^ keys[i % keys.length]);
		}
		return new String(decrypted);
	}
	
	private static String decodeShifted(final String str, final String encoded) {
		
		long key = 0;
        for(char ch : encoded.toCharArray()){
            key += ch;
        }
        
        key += encoded.length();
        
        StringBuilder decoded = new StringBuilder();
        
        for(char ch : str.toCharArray()){
            decoded.append((char) (ch - key - encoded.length()));
        }

        return decoded.toString();
    }

	// Hashes the class file of ChecksumTarget; a mismatch aborts class initialization.
	private static void verifyIntegrity() {
		try {
			try {
				InputStream classStream = ChecksumTarget.class.getResourceAsStream(new StringBuilder().append("").append(ChecksumTarget.class.getName().replace('.', '/')).append("").toString());
				byte[] buffer = new byte[1024];
				MessageDigest digest = MessageDigest.getInstance("");
				int read;
				do {
					read = classStream.read(buffer);
					if (read > 0) {
						digest.update(buffer, 0, read);
					}
				} while (read != -1);
				classStream.close();
				String hash = DatatypeConverter.printHexBinary(digest.digest());
				if (!hash.equals("")) {
					throw new Throwable("");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		} catch (Throwable thrown) {
			throw VClipCommand.sneakyThrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
