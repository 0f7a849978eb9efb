package renviVik;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.BlockPos;

/**
 * Holds the chest positions that StorageEsp leaves unmarked.
 */
@ModuleInfo(name = "ChestBlacklist", description = "", category = ModuleCategory.RENDER)
public class ChestBlacklist extends Module3 {

    public static final Set<BlockPos> ignoredPositions = new HashSet<>();
}
