package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;

/** Rotation helpers: turning the player toward a block. */
public class RotationUtils {
    /** Turns the player's yaw and pitch to the middle of the block. */
    public static void faceBlock(BlockPos pos) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        double dx = pos.func_177958_n() + 0.5D - player.field_70165_t;
        double dy = pos.func_177956_o() + 0.5D - (player.field_70163_u + player.func_70047_e());
        double dz = pos.func_177952_p() + 0.5D - player.field_70161_v;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        player.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        player.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
    }
}
