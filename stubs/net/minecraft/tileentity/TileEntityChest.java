// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntityChest extends TileEntity {
    public TileEntityChest(BlockPos pos) {
        super(pos);
    }
}
