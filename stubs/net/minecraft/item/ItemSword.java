// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

public class ItemSword extends Item {
    private final float attackDamage;

    public ItemSword(int id, String name, float attackDamage) {
        super(id, name);
        this.attackDamage = attackDamage;
    }

    public float getAttackDamage() {
        return attackDamage;
    }
}
