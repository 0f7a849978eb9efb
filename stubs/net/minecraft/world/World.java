// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.border.WorldBorder;

/**
 * Any position gives one fixed block here, unlike the real world, which returns the block stored
 * there.
 */
public class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    private final WorldBorder worldBorder = new WorldBorder();

    public IBlockState func_180495_p(BlockPos pos) {
        return () -> Blocks.field_150350_a;
    }

    public WorldBorder func_175723_af() {
        return worldBorder;
    }
}
