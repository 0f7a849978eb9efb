package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityPlayerSP;

final class FallDistanceProperty
extends Setting
{
   public void setFallDistance(Float value)
    {
       EntityPlayerSP entityPlayerSP = MinecraftReflection.getPlayer();
      entityPlayerSP.field_70143_R = value.floatValue();
    }
    
    public Float getFallDistance()
    {
        EntityPlayerSP player = MinecraftReflection.getPlayer();
        return Float.valueOf(player.field_70143_R);
    }
    
    FallDistanceProperty() {
        super();
    }
    
    static {
        verifyChecksum();
    }
    
    @Override
    public Object getValue() {
        return this.getFallDistance();
    }
    
    @Override
    public void setValue(Object value) {
        this.setFallDistance((Float)value);
    }
    
    // Compares the MD5 of the class file with the expected value; a mismatch fails class initialization.
    private static void verifyChecksum() {
        try {
            try {
                final Class clazz = HashedClassB.class;
                " ".length();
                final StringBuilder sb = new StringBuilder();
                "  ".length();
                final StringBuilder withSlash = sb.append("/");
                final Class clazz2 = HashedClassB.class;
                " ".length();
                final String replace = clazz2.getName().replace('.', '/');
                "   ".length();
                final String path = withSlash.append(replace).append(".class").toString();
                "  ".length();
                final InputStream resourceAsStream = clazz.getResourceAsStream(path);
                final byte[] array = new byte[1024];
                " ".length();
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    " ".length();
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        " ".length();
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                "   ".length();
                resourceAsStream.close();
                "   ".length();
                final byte[] digest = instance.digest();
                "   ".length();
                final String printHexBinary = DatatypeConverter.printHexBinary(digest);
                "  ".length();
                if (!printHexBinary.equals("54869EBAE52730078BA5B302D10CE1D8")) {
                    "   ".length();
                    throw new Throwable("YwQW");
                }
            }
            catch (Exception ex) {
                "   ".length();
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
