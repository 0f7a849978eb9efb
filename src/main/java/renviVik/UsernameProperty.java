package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class UsernameProperty extends Setting {
    UsernameProperty() {
    }

    public void setUsername(String username) {
        // read-only: the session username cannot be set
    }

    public String getUsername() {
        return MinecraftReflection.getMinecraft().func_110432_I().func_111285_a();
    }

    @Override
    public Object getValue() {
        return getUsername();
    }

    @Override
    public void setValue(Object value) {
        setUsername((String) value);
    }

    static {
        verifyChecksum();
    }

    // Hashes the class file; on mismatch the Throwable escapes unchecked from the static initializer
    private static void verifyChecksum() {
        try {
            try {
                Class clazz = RenderUtils.class;

                String path = "/" + clazz.getName().replace('.', '/') + ".class";

                InputStream is = clazz.getResourceAsStream(path);

                byte[] data = new byte[1024];

                int r;

                MessageDigest digest = MessageDigest.getInstance("MD5");

                do {
                    r = is.read(data);

                    if (r > 0)
                        digest.update(data, 0, r);
                } while (r != -1);

                is.close();

                byte[] digested = digest.digest();

                String md5 = DatatypeConverter.printHexBinary(digested);

                String expectedMd5 = "BF2629C7A0FC696106603CB04EFD6E2C";

                if (!md5.equals(expectedMd5))
                    throw new Throwable("qgtKXXroI");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
