// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

public class ItemEnderPearl extends Item {
    public ItemEnderPearl(int id, String name) {
        super(id, name);
    }
}
