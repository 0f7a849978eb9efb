// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    public void func_181668_a(int mode, VertexFormat format) {
    }

    public WorldRenderer func_181662_b(double x, double y, double z) {
        return this;
    }

    public void func_181675_d() {
    }
}
