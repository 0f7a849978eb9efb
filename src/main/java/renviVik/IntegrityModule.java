package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class IntegrityModule extends IntegrityCheck {
    private boolean enabled;

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    static {
        // This runs once, when the class is first initialized, before any instance exists.
        checkClassHash();
    }

    // Compares the MD5 of VerifiedClass's bytecode with a fixed hash; a mismatch aborts class initialization
    private static void checkClassHash() {
        try {
            try {
                // If the resource is absent, the read throws NullPointerException, which the inner
                // catch prints and swallows.
                final InputStream resourceAsStream = VerifiedClass.class.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
                final byte[] array = new byte[1024];
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                final byte[] digest = instance.digest();
                final String printHexBinary = DatatypeConverter.printHexBinary(digest);
                if (!printHexBinary.equals("6063E41D7185E7F3AC1B18777D6E26FC")) {
                    // A Throwable is not an Exception, so the inner catch skips it. Only this
                    // mismatch reaches the rethrow below, and it makes class initialization fail.
                    throw new Throwable("lEaefb");
                }
            } catch (Exception ex3) {
                ex3.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
