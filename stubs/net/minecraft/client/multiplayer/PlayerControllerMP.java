// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class PlayerControllerMP {
    public boolean creative;

    public boolean func_78762_g() {
        return !creative;
    }

    /**
     * Returns null and sends nothing; the game's version applies the click and sends a
     * window-click packet.
     */
    public ItemStack func_78753_a(int windowId, int slotId, int mouseButton, int mode, EntityPlayer player) {
        return null;
    }

    public void func_78764_a(EntityPlayer player, Entity target) {
    }

    public boolean func_180511_b(BlockPos pos, EnumFacing side) {
        return true;
    }

    public boolean func_178890_a(EntityPlayerSP player, WorldClient world, ItemStack stack, BlockPos pos, EnumFacing side, Vec3 hitVec) {
        return stack != null;
    }
}
