// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C16PacketClientStatus implements Packet {
    public enum EnumState { OPEN_INVENTORY_ACHIEVEMENT }

    public C16PacketClientStatus(EnumState status) {
    }
}
