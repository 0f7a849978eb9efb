// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {
    private final ItemStack displayedItem;

    public EntityItemFrame(World world, ItemStack displayedItem) {
        super(world);
        this.displayedItem = displayedItem;
    }

    public ItemStack func_82335_i() {
        return displayedItem;
    }
}
