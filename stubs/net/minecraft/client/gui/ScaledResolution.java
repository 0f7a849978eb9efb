// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    // A fixed GUI scale of 2.
    public ScaledResolution(Minecraft mc) {
        this.scaledWidth = mc.field_71443_c / 2;
        this.scaledHeight = mc.field_71440_d / 2;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
