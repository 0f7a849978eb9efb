package renviVik;

import java.util.Random;

import net.minecraft.entity.Entity;

/**
 * Attacks the entity under the crosshair, at a random number of clicks per second between its
 * minimum and its maximum (LegitAura$2 and LegitAura$1, which keep the two in order).
 */
@ModuleInfo(name = "LegitAura", description = "Attacks the entity you aim at.", category = ModuleCategory.COMBAT)
public class LegitAura extends Module3 {

    private final IntegerValue maxValue = new LegitAura$1(this, "MaxCPS", 12, 1, 20);
    private final IntegerValue minValue = new LegitAura$2(this, "MinCPS", 8, 1, 20);
    private int delay;
    private long lastAttack;

    public LegitAura() {
        applyRange(this, minValue.getValue(), maxValue.getValue());
    }

    @EventHandler
    public void onUpdate(UpdateEvent event) {
        if (!isInGame() || event.getActionType() != UpdateEvent.ActionType.NORMAL || mc.field_71476_x == null) {
            return;
        }
        Entity target = mc.field_71476_x.field_72308_g;
        if (target == null || System.currentTimeMillis() - lastAttack < delay) {
            return;
        }
        mc.field_71439_g.func_71038_i();
        mc.field_71442_b.func_78764_a(mc.field_71439_g, target);
        lastAttack = System.currentTimeMillis();
        applyRange(this, minValue.getValue(), maxValue.getValue());
    }

    static IntegerValue getMinValue(LegitAura aura) {
        return aura.minValue;
    }

    static IntegerValue getMaxValue(LegitAura aura) {
        return aura.maxValue;
    }

    /** Draws the next delay in milliseconds between 1000 / max and 1000 / min. */
    static void applyRange(LegitAura aura, int min, int max) {
        Random random = MinecraftReflection.getRandom();
        aura.delay = random.nextInt(1000 / min - 1000 / max + 1) + 1000 / max;
    }
}
