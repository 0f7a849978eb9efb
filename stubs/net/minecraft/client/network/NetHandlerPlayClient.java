// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.Packet;

public class NetHandlerPlayClient {
    public final List<Packet> sentPackets = new ArrayList<>();

    public void func_147297_a(Packet packet) {
        sentPackets.add(packet);
    }
}
