// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.potion;

public class PotionEffect {
    private final int potionId;
    private final int duration;
    private final int amplifier;

    public PotionEffect(int potionId, int duration, int amplifier) {
        this.potionId = potionId;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int func_76456_a() {
        return potionId;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public String func_76453_d() {
        Potion potion = Potion.field_76425_a[potionId];
        // Unregistered ids give potion.empty here; the game does no null check.
        return potion == null ? "potion.empty" : potion.func_76393_a();
    }
}
