// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;

public class Items {
    public static final Item field_151031_f = new ItemBow(261, "bow");
    public static final Item field_151144_bL = new Item(397, "skull");
}
