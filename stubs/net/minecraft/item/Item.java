// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.init.Items;

public class Item {
    private static final Map<String, Item> REGISTRY = new HashMap<>();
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

    /** The item of a name ("stone" or "minecraft:stone") or numeric id; null if there is none. */
    public static Item func_111206_d(String key) {
        Objects.requireNonNull(Items.field_151031_f); // loads the items
        return REGISTRY.get(key.startsWith("minecraft:") ? key.substring(10) : key);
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
