// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer;

import java.io.File;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class ThreadDownloadImageData implements ITextureObject {
    private final IImageBuffer imageBuffer;
    private boolean loaded;

    public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation fallback, IImageBuffer imageBuffer) {
        this.imageBuffer = imageBuffer;
    }

    /**
     * Ignores the file and URL, unlike the game, and only fires the callback once.
     */
    @Override
    public void func_110551_a(IResourceManager resourceManager) {
        if (!loaded) {
            loaded = true;
            if (imageBuffer != null) {
                imageBuffer.func_152634_a();
            }
        }
    }
}
