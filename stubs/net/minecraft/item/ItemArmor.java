// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int field_77881_a;
    public final int field_77879_b;

    public ItemArmor(int id, String name, int armorType, int damageReduceAmount) {
        super(id, name);
        this.field_77881_a = armorType;
        this.field_77879_b = damageReduceAmount;
    }
}
