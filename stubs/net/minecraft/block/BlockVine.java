// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.block;

public class BlockVine extends Block {
    public BlockVine(int id, String name) {
        super(id, name);
    }
}
