// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.world.border;

import net.minecraft.util.BlockPos;

public class WorldBorder {
    private final double size = 6.0E7;

    public boolean func_177746_a(BlockPos pos) {
        return Math.abs(pos.func_177958_n() + 0.5) < size / 2 && Math.abs(pos.func_177952_p() + 0.5) < size / 2;
    }
}
