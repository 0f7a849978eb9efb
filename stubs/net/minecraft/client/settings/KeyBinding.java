// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;
    public boolean pressed;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.keyCode = keyCode;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    public int func_151463_i() {
        return keyCode;
    }
}
