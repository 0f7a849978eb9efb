// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(PositionedSoundRecord sound) {
    }
}
