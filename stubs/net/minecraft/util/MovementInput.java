// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;
    public float field_78900_b;
    public boolean field_78901_c;
}
