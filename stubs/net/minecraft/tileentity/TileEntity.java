// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntity {
    private final BlockPos pos;

    public TileEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos func_174877_v() {
        return pos;
    }
}
