package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.lwjgl.input.Keyboard;

public class ListBindsCommand extends Command {
	static {
		ListBindsCommand.verifyIntegrity();
	}
	
	public ListBindsCommand() {
		super(ListBindsCommand.xorDecryptString("", ""), null);
	}
	@Override
	public void execute(String[] args) {
		chat(ListBindsCommand.xorDecryptString("", ""));
		final List<Module3> modules = ModuleManager.getModules();
		modules.stream().filter(ListBindsCommand::isBound).forEach(ListBindsCommand::printBind);
	}

	private static void printBind(final Module3 module) {
		ChatUtil.displayChatMessage(new StringBuilder().append(ListBindsCommand.xorDecryptChars("", "")).append(module.getName()).append(ListBindsCommand.xorDecryptChars("", "")).append(Keyboard.getKeyName(module.getKeyBind())).toString());
	}
	
	private static boolean isBound(final Module3 module) {
		return module.getKeyBind() != 0;
	}
	
	private static String xorDecryptString(String encryptedIndex, String encrypted) {
		char[] keys  = encrypted.toCharArray();
		StringBuilder decrypted = new StringBuilder();
		for (int i = 0; i < encryptedIndex.length(); i++) {
			decrypted.append((char) (encryptedIndex.charAt(i) ^ keys[i % keys.length]));
		}
		return decrypted.toString();
	}

	private static String xorDecryptChars(CharSequence encryptedIndex, CharSequence encrypted) {
		char[] chars = encryptedIndex.toString().toCharArray();
		char[] keys = encrypted.toString().toCharArray();
		char[] decrypted = new char[chars.length];
		for (int i = 0; i < chars.length; i++) {
			decrypted[i] = (char) (chars[i] ^ keys[i % keys.length]);
		}
		return new String(decrypted);
	}

	// Hashes the class file of IntegrityTarget; a mismatch aborts class initialization.
	private static void verifyIntegrity() {
		try {
			try {
				InputStream classStream = IntegrityTarget.class.getResourceAsStream(new StringBuilder().append("").append(IntegrityTarget.class.getName().replace('.', '/')).append("").toString());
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
			throw ListBindsCommand.sneakyThrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
