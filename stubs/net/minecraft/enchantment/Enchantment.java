// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<>();
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    static {
        new Enchantment(0, "protection");
        new Enchantment(16, "sharpness");
        new Enchantment(19, "knockback");
        new Enchantment(32, "efficiency");
        new Enchantment(34, "unbreaking");
        new Enchantment(48, "power");
    }

    public final int field_77352_x;
    private final String name;

    private Enchantment(int id, String name) {
        this.field_77352_x = id;
        this.name = name;
        BY_ID.put(id, this);
        BY_NAME.put(name, this);
    }

    public static Enchantment func_180306_c(int id) {
        return BY_ID.get(id);
    }

    public static Enchantment func_180305_b(String name) {
        return BY_NAME.get(name.startsWith("minecraft:") ? name.substring(10) : name);
    }

    /**
     * Gives the untranslated key and an Arabic number, where the game translates both the name and
     * the level numeral.
     */
    public String func_77316_c(int level) {
        return "enchantment." + name + " " + level;
    }
}
