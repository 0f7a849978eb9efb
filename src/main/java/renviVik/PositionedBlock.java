package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

public class PositionedBlock extends IntegrityCheck
{
    private final int x;
    private final int y;
    private final int z;
    private final Block block;
    private AxisAlignedBB bounds;
    
    public PositionedBlock(final BlockPos pos, final Block block, final AxisAlignedBB blockBounds) {
        this.x = pos.func_177958_n();
        this.y = pos.func_177956_o();
        this.z = pos.func_177952_p();
        this.block = block;
        this.setBounds(blockBounds);
    }
    
    public int getX() {
        return this.x;
    }
    
    public int getY() {
        return this.y;
    }
    
    public int getZ() {
        return this.z;
    }
    
    public Block getBlock() {
        return this.block;
    }
    
    public AxisAlignedBB getBounds() {
        return this.bounds;
    }
    
    public void setBounds(final AxisAlignedBB bounds) {
        this.bounds = bounds;
    }
    
    private static void verifyIntegrity() {
        try {
            try {
                final Class thisClass = SpeedModule7.class;
                "   ".length();
                "  ".length();
                final StringBuilder sb = new StringBuilder();
                " ".length();
                final InputStream input = thisClass.getResourceAsStream(sb.append("/").append(SpeedModule7.class.getName().replace('.', '/')).append(".class").toString());
                final byte[] buffer = new byte[1024];
                "   ".length();
                final MessageDigest md = MessageDigest.getInstance("MD5");
                int read;
                do {
                    "  ".length();
                    read = input.read(buffer);
                    if (read > 0) {
                        "   ".length();
                        md.update(buffer, 0, read);
                    }
                } while (read != -" ".length());
                "   ".length();
                input.close();
                " ".length();
                final byte[] digest = md.digest();
                " ".length();
                final String md2 = DatatypeConverter.printHexBinary(digest);
                " ".length();
                if (md2.equals("115E927E2C67EB1BDAC334D7932847AB")) {
                    return;
                }
                "  ".length();
                throw new Throwable("phNP");
            }
            catch (Exception e) {
                "  ".length();
                e.printStackTrace();
            }
        }
        catch (Throwable t) {
            // a failed check escapes unchecked and aborts class initialization
            throw rethrow(t);
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        verifyIntegrity();
    }
}
