// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block func_177230_c();
}
