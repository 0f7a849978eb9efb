// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemStack {
    private final Item item;
    public int field_77994_a;
    private final int metadata;
    private NBTTagList enchantments;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int stackSize, int metadata) {
        this.item = item;
        this.field_77994_a = stackSize;
        this.metadata = metadata;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77952_i() {
        return metadata;
    }

    public String func_77977_a() {
        return item.func_77658_a();
    }

    /**
     * Gives the untranslated key, not the game's translated or custom name.
     */
    public String func_82833_r() {
        return func_77977_a();
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public NBTTagList func_77986_q() {
        return enchantments;
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        if (enchantments == null) {
            enchantments = new NBTTagList();
        }
        // Stores id:level text beside the tag; the game puts enchantments inside the tag.
        enchantments.tags.add(enchantment.field_77352_x + ":" + level);
    }

    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        return lines;
    }
}
