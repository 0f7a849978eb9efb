// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * Keeps formatting codes in the name, which the game strips.
     */
    public static ResourceLocation func_110311_f(String username) {
        return new ResourceLocation("skins/" + username);
    }

    public static ThreadDownloadImageData func_110304_a(ResourceLocation location, String username) {
        return new ThreadDownloadImageData(null, "skins/" + username + ".png", location, null);
    }
}
