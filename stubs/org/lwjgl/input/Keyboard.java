// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Key state comes only from the keysDown set, not from a device. Only the names registered in the
 * static block resolve, where real LWJGL names every key constant.
 */
public class Keyboard {
    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final Set<Integer> keysDown = new HashSet<>();
    private static final String[] NAMES = new String[256];
    private static final Map<String, Integer> INDEX = new HashMap<>();

    static {
        name(KEY_NONE, "NONE");
        name(KEY_ESCAPE, "ESCAPE");
        String[] rows = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
        int[] starts = {2, 16, 30, 44};
        for (int r = 0; r < rows.length; r++) {
            for (int i = 0; i < rows[r].length(); i++) {
                name(starts[r] + i, String.valueOf(rows[r].charAt(i)));
            }
        }
        for (int i = 0; i < 10; i++) {
            name(59 + i, "F" + (i + 1));
        }
        name(87, "F11");
        name(88, "F12");
        name(14, "BACK");
        name(15, "TAB");
        name(28, "RETURN");
        name(29, "LCONTROL");
        name(42, "LSHIFT");
        name(54, "RSHIFT");
        name(56, "LMENU");
        name(57, "SPACE");
        name(58, "CAPITAL");
        name(157, "RCONTROL");
        name(184, "RMENU");
        name(199, "HOME");
        name(200, "UP");
        name(203, "LEFT");
        name(205, "RIGHT");
        name(207, "END");
        name(208, "DOWN");
        name(210, "INSERT");
        name(211, "DELETE");
    }

    private static void name(int key, String name) {
        NAMES[key] = name;
        INDEX.put(name, key);
    }

    public static boolean isKeyDown(int key) {
        return keysDown.contains(key);
    }

    public static String getKeyName(int key) {
        return key >= 0 && key < NAMES.length ? NAMES[key] : null;
    }

    public static int getKeyIndex(String name) {
        return INDEX.getOrDefault(name, KEY_NONE);
    }

    /**
     * Does nothing in this stub; real LWJGL turns repeat events on or off.
     */
    public static void enableRepeatEvents(boolean enable) {
    }
}
