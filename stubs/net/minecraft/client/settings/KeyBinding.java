// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.settings;

public class KeyBinding {
    private final int keyCode;
    private boolean field_74513_e;

    public KeyBinding(String description, int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean func_151470_d() {
        return field_74513_e;
    }

    public int func_151463_i() {
        return keyCode;
    }
}
