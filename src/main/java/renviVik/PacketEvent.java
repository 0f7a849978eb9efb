package renviVik;

import net.minecraft.network.Packet;

/** A packet on its way; a handler may cancel it. */
public class PacketEvent extends IntegrityCheck {
    private final Packet packet;
    private boolean cancelled;

    public PacketEvent(Packet packet) {
        this.packet = packet;
    }

    public Packet getPacket() {
        return packet;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
