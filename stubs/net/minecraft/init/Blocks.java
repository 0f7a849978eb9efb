// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockVine;

public class Blocks {
    public static final Block field_150350_a = new Block(0, "air");
    public static final Block field_150468_ap = new BlockLadder(65, "ladder");
    public static final Block field_150395_bd = new BlockVine(106, "vine");
}
