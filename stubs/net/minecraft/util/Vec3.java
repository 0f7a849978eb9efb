// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

public class Vec3 {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vec3 func_178789_a(float pitch) {
        // Math.cos and Math.sin are exact here, where the game uses its lookup table.
        double cos = Math.cos(pitch), sin = Math.sin(pitch);
        return new Vec3(field_72450_a, field_72448_b * cos + field_72449_c * sin, field_72449_c * cos - field_72448_b * sin);
    }

    public Vec3 func_178785_b(float yaw) {
        double cos = Math.cos(yaw), sin = Math.sin(yaw);
        return new Vec3(field_72450_a * cos + field_72449_c * sin, field_72448_b, field_72449_c * cos - field_72450_a * sin);
    }
}
