// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

public interface IImageBuffer {
    BufferedImage func_78432_a(BufferedImage image);

    void func_152634_a();
}
