// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77478_a = 0x84C0;
    public static int field_77476_b = 0x84C1;

    public static void func_148821_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }
}
