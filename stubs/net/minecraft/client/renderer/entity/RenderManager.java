// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    private double field_78725_b;
    private double field_78726_c;
    private double field_78723_d;

    public void func_178631_a(float playerViewY) {
    }

    public void func_178633_a(boolean renderShadow) {
    }

    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        return true;
    }
}
