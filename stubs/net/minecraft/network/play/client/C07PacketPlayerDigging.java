// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet {
    public enum Action { RELEASE_USE_ITEM }

    public C07PacketPlayerDigging(Action action, BlockPos position, EnumFacing facing) {
    }
}
