/*
 * On class load, hashes the bytes of the IntegrityTarget class file read from the classpath and
 * stops with an unchecked throwable when the digest differs from a fixed value. The constructor
 * registers a command that receives this module, and the static accessor hands out its single
 * "Mode" setting.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

class ClassIntegrityCheck extends Module3 {

	/**
	 * A setting whose only allowed value, "default", is also its starting value.
	 */
	private final ModuleSettings listValue = new ModuleSettings("Mode", new String[]{"default"}, "default");
	
	static {
		
		// Runs once, during class initialisation, so a mismatch fails initialisation before any
		// instance exists.
		checkIntegrity();
	}

	ClassIntegrityCheck() {
		ClientMain.instance.configManager.register(new ClassIntegrityCheckCommand(this, "classintegritycheck", null));
	}

	static ModuleSettings getListValue(ClassIntegrityCheck module) {
		return module.listValue;
	}
	
	// compares the MD5 of the class file with the expected hash
	private static void checkIntegrity() {

        try {
            final Class cls = IntegrityTarget.class;
            final StringBuilder append = new StringBuilder().append("/");
            final Class<IntegrityTarget> t = IntegrityTarget.class;
            final StringBuilder append2 = append.append(t.getName().replace('.', '/'));
            final InputStream in = cls.getResourceAsStream(append2.append(".class").toString());
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            int count;
            do {
                count = in.read(buffer);
                if (count > 0) {
                    digest.update(buffer, 0, count);
                }
            } while (count != -1);
            in.close();
            final byte[] checksum = digest.digest();
            final String hash = DatatypeConverter.printHexBinary(checksum);
            if (!hash.equals("A764F873532DFE3C49710DDCF2D94CED")) {
                throw new Throwable("ctxuRIs");
            }
        } catch (Exception e) {
			// Exceptions from reading or hashing are only printed. The Throwable raised on a
			// mismatch is not an Exception, so it skips this block and is rethrown unchecked
			// below.
			e.printStackTrace();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
