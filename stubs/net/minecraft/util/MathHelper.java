// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

public class MathHelper {
    /**
     * Exact Math.sin here; the game reads a 65536-entry lookup table, so results differ slightly.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double func_151237_a(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) {
            angle -= 360.0F;
        }
        if (angle < -180.0F) {
            angle += 360.0F;
        }
        return angle;
    }
}
