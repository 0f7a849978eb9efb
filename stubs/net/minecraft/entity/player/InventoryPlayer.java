// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? mainInventory[field_70461_c] : null;
    }

    public ItemStack func_70440_f(int slot) {
        return field_70460_b[slot];
    }

    @Override
    public int func_70302_i_() {
        return mainInventory.length + field_70460_b.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index < mainInventory.length ? mainInventory[index] : field_70460_b[index - mainInventory.length];
    }
}
