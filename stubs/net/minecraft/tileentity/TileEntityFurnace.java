// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntityFurnace extends TileEntity {
    public TileEntityFurnace(BlockPos pos) {
        super(pos);
    }
}
