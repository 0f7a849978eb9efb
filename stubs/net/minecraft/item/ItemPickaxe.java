// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(int id, String name, int maxDamage) {
        super(id, name, maxDamage);
    }
}
