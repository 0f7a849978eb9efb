package renviVik;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;

/** World helpers: the block at a position. */
public class WorldUtils {
    public static Block getBlock(BlockPos pos) {
        return Minecraft.func_71410_x().field_71441_e.func_180495_p(pos).func_177230_c();
    }

    /**
     * Whether there is a block other than air at the position. The tower's placement search asks this of each
     * neighbour of the empty spot and clicks the face of the first that holds.
     */
    public static boolean isValidPos(BlockPos pos) {
        return getBlock(pos) != Blocks.field_150350_a;
    }
}
