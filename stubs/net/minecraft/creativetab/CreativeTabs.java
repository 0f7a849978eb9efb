// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.creativetab;

import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String label;
    private String backgroundImageName = "items.png";

    public CreativeTabs(String label) {
        this.label = label;
    }

    public abstract Item func_78016_d();

    public void func_78018_a(List<ItemStack> items) {
    }

    public String func_78024_c() {
        return "itemGroup." + label;
    }

    public CreativeTabs func_78025_a(String backgroundImageName) {
        this.backgroundImageName = backgroundImageName;
        return this;
    }
}
