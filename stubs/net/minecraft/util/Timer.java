// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

public class Timer {
    public float field_74278_d = 1.0F;
    public float field_74281_c;
}
