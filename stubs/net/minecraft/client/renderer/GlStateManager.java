// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer;

/**
 * Every method here is empty, so no OpenGL state changes, unlike the game, where these calls set
 * blending, depth, texture, colour and matrix state.
 */
public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179098_w() {
    }

    public static void func_179090_x() {
    }

    public static void func_179097_i() {
    }

    public static void func_179126_j() {
    }

    public static void func_179140_f() {
    }

    public static void func_179142_g() {
    }

    public static void func_179101_C() {
    }

    public static void func_179117_G() {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179138_g(int texture) {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179124_c(float red, float green, float blue) {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179139_a(double x, double y, double z) {
    }
}
