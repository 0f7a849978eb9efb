// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet {
    public enum Action { INTERACT }

    public C02PacketUseEntity(Entity entity, Action action) {
    }
}
