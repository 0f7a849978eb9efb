// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.nbt;

public class JsonToNBT {
    /** The compound of a text that is one {...} compound; any other text throws. */
    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        String tag = text.trim();
        int depth = 0;
        for (int i = 0; i < tag.length() && depth >= 0; i++) {
            depth += tag.charAt(i) == '{' ? 1 : tag.charAt(i) == '}' ? -1 : 0;
            if (depth == 0 && i < tag.length() - 1) depth = -1; // closed before the end
        }
        if (!tag.startsWith("{") || depth != 0) {
            throw new NBTException("Not one compound tag: " + tag);
        }
        return new NBTTagCompound(tag);
    }
}
