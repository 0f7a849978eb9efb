package renviVik;

import net.minecraft.entity.Entity;

/** Entity helpers. */
public class EntityUtil {
    /** Whether the entity has run into something sideways or vertically. */
    public static boolean isObstructed(Entity entity) {
        return entity.field_70123_F || entity.field_70124_G;
    }
}
