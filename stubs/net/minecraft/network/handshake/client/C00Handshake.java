// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.handshake.client;

import net.minecraft.network.Packet;

public class C00Handshake implements Packet {
    private final int protocolVersion;
    private final String field_149598_b;
    private final int field_149599_c;

    public C00Handshake(int protocolVersion, String ip, int port) {
        this.protocolVersion = protocolVersion;
        this.field_149598_b = ip;
        this.field_149599_c = port;
    }
}
