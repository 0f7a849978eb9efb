// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String field_78847_a;
    public String field_78846_c;
    public String field_78843_d;
    public long field_78844_e;
    public int field_82821_f;
    public String field_82822_g;
}
