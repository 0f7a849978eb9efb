package renviVik;

import net.minecraft.item.ItemSword;

/** Game helpers under another name (see {@link MinecraftReflection}), with a sword's damage. */
public class Reflector extends MinecraftReflection {
    public static float getSwordDamage(ItemSword sword) {
        return sword.getAttackDamage();
    }
}
