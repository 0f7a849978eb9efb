// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture implements ITextureObject {
    private final int width;
    private final int height;

    public DynamicTexture(BufferedImage image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
    }

    @Override
    public void func_110551_a(IResourceManager resourceManager) {
    }
}
