// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet {
    public enum Action { INTERACT }

    private final int entityId;
    private final Action action;

    public C02PacketUseEntity(Entity entity, Action action) {
        this.entityId = entity.func_145782_y();
        this.action = action;
    }
}
