// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block {
    private static final Map<Integer, Block> BY_ID = new HashMap<>();
    private static final Map<String, Block> BY_NAME = new HashMap<>();

    static {
        try {
            Class.forName(Blocks.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private final int id;
    private final String name;

    public Block(int id, String name) {
        this.id = id;
        this.name = name;
        BY_ID.put(id, this);
        BY_NAME.put(name, this);
    }

    /**
     * An id with no block gives null in this stub, whereas the game's registry falls back to air.
     */
    public static Block func_149729_e(int id) {
        return BY_ID.get(id);
    }

    public static int func_149682_b(Block block) {
        return block == null ? 0 : block.id;
    }

    public static Block func_149684_b(String name) {
        Block block = BY_NAME.get(name.startsWith("minecraft:") ? name.substring(10) : name);
        if (block == null && name.matches("\\d+")) {
            block = BY_ID.get(Integer.parseInt(name));
        }
        return block;
    }

    /**
     * Returns the name as registered, untranslated, whereas the game returns the localized name.
     */
    public String func_149732_F() {
        return name;
    }

    public void func_180654_a(World world, BlockPos pos) {
    }

    public AxisAlignedBB func_180646_a(World world, BlockPos pos) {
        return new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB func_180640_a(World world, BlockPos pos, IBlockState state) {
        return func_180646_a(world, pos);
    }
}
