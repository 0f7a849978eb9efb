package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.ScaledResolution;

final class ScreenWidthProperty extends Setting {
    ScreenWidthProperty() {
    }

    public void setWidth(Integer value) {
        // read-only: the scaled width cannot be set
    }

    public Integer getWidth() {
        return new ScaledResolution(MinecraftReflection.getMinecraft()).func_78326_a();
    }

    @Override
    public Object getValue() {
        return getWidth();
    }

    @Override
    public void setValue(Object value) {
        setWidth((Integer) value);
    }

    static {
        verifyChecksum();
    }

    // Hashes the class file; on mismatch the Throwable escapes unchecked from the static initializer
    private static void verifyChecksum() {
        try {
            try {
                Class clazz = Scaffold.class;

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

                String expectedMd5 = "DCC4217F426A641E387C55F0C58447F1";

                if (!md5.equals(expectedMd5))
                    throw new Throwable("flRk");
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
