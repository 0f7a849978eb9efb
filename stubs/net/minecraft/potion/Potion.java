// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    /**
     * Only this potion is registered here, so other ids find null.
     */
    public static final Potion field_76439_r = new Potion(16, "potion.nightVision");
    public final int field_76415_H;
    private final String name;

    private Potion(int id, String name) {
        this.field_76415_H = id;
        this.name = name;
        field_76425_a[id] = this;
    }

    public String func_76393_a() {
        return name;
    }

    public static String func_76389_a(PotionEffect effect) {
        int seconds = effect.func_76459_b() / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
