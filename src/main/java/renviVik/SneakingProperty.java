package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class SneakingProperty extends Setting {
    SneakingProperty() {
    }

    public void setSneaking(Boolean value) {
        MinecraftReflection.getPlayer().func_70095_a(value);
    }

    public Boolean isSneaking() {
        return MinecraftReflection.getPlayer().func_70093_af();
    }

    @Override
    public Object getValue() {
        return isSneaking();
    }

    @Override
    public void setValue(Object value) {
        setSneaking((Boolean) value);
    }

    static {
        verifyChecksum();
    }

    // Hashes the class file; on mismatch the Throwable escapes unchecked from the static initializer
    private static void verifyChecksum() {
        try {
            try {
                Class clazz = NoSlowdown.class;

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

                String expectedMd5 = "2A53604EE0766CCD2C5C917E9493A221";

                if (!md5.equals(expectedMd5))
                    throw new Throwable("ZPMPDVK");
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
