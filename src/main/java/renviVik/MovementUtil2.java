package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

/**
 * Movement helpers (also reached as {@link MovementUtils} and {@link Config}; {@link MovementUtil} hands its
 * calls on here): whether the player is moving, and setting the horizontal speed along the input direction.
 */
public class MovementUtil2 {
    /** Switches flipped by the movement command. */
    public static boolean firstToggle;
    public static boolean secondToggle;
    public static boolean thirdToggle;
    public static boolean fourthToggle;

    private static EntityPlayerSP player() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71439_g;
    }

    /** Whether forward/back or sideways input is held. */
    public static boolean isMoving() {
        EntityPlayerSP player = player();
        return player != null && (player.field_71158_b.field_78900_b != 0.0F || player.field_71158_b.field_78902_a != 0.0F);
    }

    // The same check under the names SpeedModule and SprintModule call it by.
    public static boolean onGround() {
        return isMoving();
    }

    public static boolean check() {
        return isMoving();
    }

    /** Sets the horizontal motion to the given speed along the direction the input and the yaw point to. */
    public static void setSpeed(float speed) {
        EntityPlayerSP player = player();
        if (player == null) {
            return;
        }
        if (!isMoving()) {
            player.field_70159_w = 0.0D;
            player.field_70179_y = 0.0D;
            return;
        }
        double direction = Math.toRadians(getDirection(player));
        player.field_70159_w = -Math.sin(direction) * speed;
        player.field_70179_y = Math.cos(direction) * speed;
    }

    /** The yaw the player moves toward, from the yaw and the held keys. */
    private static float getDirection(EntityPlayerSP player) {
        float forward = player.field_71158_b.field_78900_b;
        float strafe = player.field_71158_b.field_78902_a;
        float yaw = player.field_70177_z;
        if (forward < 0.0F) {
            yaw += 180.0F;
        }
        float factor = forward < 0.0F ? -0.5F : forward > 0.0F ? 0.5F : 1.0F;
        if (strafe > 0.0F) {
            yaw -= 90.0F * factor;
        } else if (strafe < 0.0F) {
            yaw += 90.0F * factor;
        }
        return yaw;
    }
}
