// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

/**
 * Button, position and wheel state are plain static fields, not a device, and hasWheel is always
 * true, unlike LWJGL, which asks the hardware.
 */
public class Mouse {
    public static final Set<Integer> buttonsDown = new HashSet<>();
    public static int x;
    public static int y;
    public static int dWheel;

    public static boolean isButtonDown(int button) {
        return buttonsDown.contains(button);
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static boolean hasWheel() {
        return true;
    }

    public static int getDWheel() {
        int wheel = dWheel;
        dWheel = 0;
        return wheel;
    }
}
