package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public abstract class Setting<T> {
    public abstract void setValue(T value);

    public abstract T getValue();

    static {
        verifyHash();
    }

    // Compares the MD5 of the class file with a fixed value and aborts with a Throwable on mismatch
    private static void verifyHash() {
        try {
            try {
                InputStream inputStream = SettingRegistry.class.getResourceAsStream("/" + SettingRegistry.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md = MessageDigest.getInstance("MD5");
                int n;
                do {
                    n = inputStream.read(buffer);
                    if (n > 0) {
                        md.update(buffer, 0, n);
                    }
                } while (n != -1);
                inputStream.close();
                byte[] digest = md.digest();
                String md5 = DatatypeConverter.printHexBinary(digest);

                if (!md5.equals("8D809D50C7F24BD565D5D750A7C63EE2")) {
                    throw new Throwable("kKVaeSBqo");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
