// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /** The game's tabs: a tab joins them when it is made. */
    public static final List<CreativeTabs> tabs = new ArrayList<>();

    public CreativeTabs(String label) {
        tabs.add(this);
    }

    public abstract Item func_78016_d();

    public void func_78018_a(List<ItemStack> items) {
    }

    public CreativeTabs func_78025_a(String backgroundImageName) {
        return this;
    }
}
