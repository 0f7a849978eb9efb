// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer;

import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {
    public static void func_181561_a(AxisAlignedBB box) {
    }

    public void func_72712_a() {
    }
}
