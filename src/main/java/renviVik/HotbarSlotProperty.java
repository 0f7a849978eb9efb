package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityPlayerSP;

final class HotbarSlotProperty extends Setting {
    HotbarSlotProperty() {
    }

    public void setHotbarSlot(Integer value) {
        EntityPlayerSP player = MinecraftReflection.getPlayer();

        player.field_71071_by.field_70461_c = value;
    }

    public Integer getHotbarSlot() {
        EntityPlayerSP player = MinecraftReflection.getPlayer();

        return player.field_71071_by.field_70461_c;
    }

    @Override
    public Object getValue() {
        return getHotbarSlot();
    }

    @Override
    public void setValue(Object value) {
        setHotbarSlot((Integer) value);
    }

    static {
        verifyChecksum();
    }

    // Hashes the class file; on mismatch the Throwable escapes unchecked from the static initializer
    private static void verifyChecksum() {
        try {
            try {
                Class clazz = ChecksumProbeC.class;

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

                String expectedMd5 = "F015977B965F48E4C1D26529C0AD9451";

                if (!md5.equals(expectedMd5))
                    throw new Throwable("LsEBvP");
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
