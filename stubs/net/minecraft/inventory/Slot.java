// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    private final IInventory inventory;
    private final int index;

    public Slot(IInventory inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public ItemStack func_75211_c() {
        return inventory == null ? null : inventory.func_70301_a(index);
    }
}
