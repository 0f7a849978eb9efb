package renviVik;

/** Game helpers under another name (see {@link MinecraftReflection}), with the render offset. */
public class MinecraftHelper extends MinecraftReflection {
    /** Where the camera is (the player's position) and the partial tick. */
    public static RenderOffset getRenderData() {
        net.minecraft.client.entity.EntityPlayerSP player = getPlayer();
        return new RenderOffset(player.field_70165_t, player.field_70163_u, player.field_70161_v, 1.0F);
    }
}
