// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Holds fixed defaults and never reads an options file, unlike the game's settings, which load and
 * save the player's choices.
 */
public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17);
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30);
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31);
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57);
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42);
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29);
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100);
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99);
    public float field_74333_Y = 1.0F;
    public boolean field_74336_f = true;

    public static boolean func_100015_a(KeyBinding key) {
        int code = key.func_151463_i();
        return code < 0 ? Mouse.isButtonDown(code + 100) : code != 0 && Keyboard.isKeyDown(code);
    }
}
