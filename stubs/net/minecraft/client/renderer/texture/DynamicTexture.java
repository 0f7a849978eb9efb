// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture implements ITextureObject {
    public DynamicTexture(BufferedImage image) {
    }

    @Override
    public void func_110551_a(IResourceManager resourceManager) {
    }
}
