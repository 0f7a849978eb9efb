// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation boundTexture;

    public void func_110577_a(ResourceLocation location) {
        boundTexture = location;
    }

    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        try {
            texture.func_110551_a(Minecraft.func_71410_x().func_110442_L());
        } catch (IOException e) {
            return false;
        }
        return true;
    }
}
