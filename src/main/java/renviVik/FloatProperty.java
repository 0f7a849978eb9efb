package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityPlayerSP;

final class FloatProperty
extends Setting
{
    public void setValue(Float value) {
        MinecraftReflection.setJumpMovementFactor(value);
    }
    
    public Float getTypedValue() {
        EntityPlayerSP player = MinecraftReflection.getPlayer();
        return MinecraftReflection.getJumpMovementFactor(player);
    }
    
    FloatProperty() {
        super();
    }
    
    static {
        verifyChecksum();
    }
    
    @Override
    public Object getValue() {
        return this.getTypedValue();
    }
    
    @Override
    public void setValue(Object value) {
        this.setValue((Float)value);
    }
    
    // Compares the MD5 of the class file with the expected value; a mismatch fails class initialization.
    private static void verifyChecksum() {
        try {
            try {
                Class cla = MovementUtil2.class;
                " ".length();
                StringBuilder append = new StringBuilder().append("/");
                Class cla2 = MovementUtil2.class;
                "  ".length();
                String name = cla2.getName();
                " ".length();
                StringBuilder append2 = append.append(name.replace('.', '/'));
                "   ".length();
                InputStream resourceAsStream = cla.getResourceAsStream(append2.append(".class").toString());
                byte[] array = new byte[1024];
                "  ".length();
                MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    " ".length();
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        "  ".length();
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                "   ".length();
                resourceAsStream.close();
                "  ".length();
                byte[] digest = instance.digest();
                " ".length();
                String printHexBinary = DatatypeConverter.printHexBinary(digest);
                "   ".length();
                if (!printHexBinary.equals("7910610FCB78C49A49EA3787C06F734F")) {
                    "  ".length();
                    throw new Throwable("LiBKMXw");
                }
            }
            catch (Exception ex) {
                " ".length();
                ex.printStackTrace();
                return;
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
