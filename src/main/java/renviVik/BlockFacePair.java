/*
 * Pairs a fixed block position with a face direction, and before the class can be used it hashes
 * the class-file bytes of BlockChecksumTarget and compares the hex digest with an expected value.
 * The static initialiser runs that check once. A mismatch escapes as an unchecked throw through
 * rethrow, so class initialisation fails and later uses of the class fail too.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class BlockFacePair extends IntegrityCheck
{
    static
    {
        verifyChecksum();
    }

    private final BlockPos pos;
    private final EnumFacing facing;

    /**
     * Stores both references as given, with no null check, so either getter may return null.
     */
    public BlockFacePair(BlockPos pos, EnumFacing facing)
    {
        this.pos = pos;
        this.facing = facing;
    }

    public BlockPos getPos()
    {
        return this.pos;
    }

    public EnumFacing getFacing()
    {
        return this.facing;
    }

    // Hashes the class file and fails class initialisation on a mismatch
    private static void verifyChecksum()
    {
        try
        {
            // Only an Exception is printed and swallowed here, so I/O or digest lookup failures
            // let initialisation carry on. The Throwable raised on a mismatch is not an Exception,
            // so it passes to the outer catch.
            try
            {
                InputStream resource = BlockChecksumTarget.class.getResourceAsStream("/" + BlockChecksumTarget.class.getName().replace('.', '/') + "" + ".class");
                byte[] chunk = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("");
                int read;
                // Reads in 1024-byte chunks until read returns -1; a zero-length read adds nothing
                // to the digest.
                do
                {
                    read = resource.read(chunk);
                    if (read > 0)
                    {
                        digest.update(chunk, 0, read);
                    }
                }
                while (read != -1);
                resource.close();
                byte[] hashBytes = digest.digest();
                String hexDigest = DatatypeConverter.printHexBinary(hashBytes);
                if (!hexDigest.equals(""))
                    throw new Throwable("");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so the checked Throwable is thrown
        // unchanged without a throws clause. The method never returns; its return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }
}
