// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

public class Item {
    private static final java.util.Map<String, Item> REGISTRY = new java.util.HashMap<>();
    private final int id;
    private final String name;
    private final int maxDamage;

    public Item(int id, String name) {
        this(id, name, 0);
    }

    public Item(int id, String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.id = id;
        REGISTRY.put(name, this);
        REGISTRY.put(String.valueOf(id), this);
    }

    /** The item registered under the name or the numeric id, or null. */
    public static Item byNameOrId(String key) {
        java.util.Objects.requireNonNull(net.minecraft.init.Items.field_151031_f);
        return REGISTRY.get(key);
    }

    public static int func_150891_b(Item item) {
        return item == null ? 0 : item.id;
    }

    public String func_77658_a() {
        return "item." + name;
    }

    public int func_77612_l() {
        return maxDamage;
    }
}
