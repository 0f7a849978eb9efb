// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.block;

public class BlockSnow extends Block {
    public BlockSnow(int id, String name) {
        super(id, name);
    }
}
