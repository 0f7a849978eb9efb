// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow(int id, String name) {
        super(id, name);
    }
}
