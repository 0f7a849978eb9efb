// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.util;

public class StringUtils {
    public static String func_76338_a(String text) {
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }
}
