// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.network.handshake.client;

import net.minecraft.network.Packet;

public class C00Handshake implements Packet {
    private String field_149598_b;
    private int field_149599_c;
}
