// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();

    String func_150254_d();
}
