// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float field_70761_aq;
    public float field_70759_as;
    public float field_70758_at;
    public float field_70747_aH = 0.02F;
    public float field_70726_aT;
    public boolean onLadder;
    private final List<PotionEffect> potionEffects = new ArrayList<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    public boolean func_70617_f_() {
        return onLadder;
    }

    public void func_70664_aZ() {
        field_70181_x = 0.42F;
        field_70122_E = false;
    }

    /**
     * Ignored here; the game stores the health.
     */
    public void func_70606_j(float health) {
    }

    public Collection<PotionEffect> func_70651_bq() {
        return potionEffects;
    }

    public void func_70690_d(PotionEffect effect) {
        // Replaces an effect with the same id, where the game combines the two.
        potionEffects.removeIf(e -> e.func_76456_a() == effect.func_76456_a());
        potionEffects.add(effect);
    }

    public void func_70618_n(int potionId) {
        potionEffects.removeIf(e -> e.func_76456_a() == potionId);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70080_a(x, y, z, field_70177_z, field_70125_A);
    }
}
