// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.world.border;

import net.minecraft.util.BlockPos;

public class WorldBorder {
    public boolean func_177746_a(BlockPos pos) {
        return true;
    }
}
