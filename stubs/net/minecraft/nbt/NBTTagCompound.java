// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.nbt;

/** A compound tag: it keeps the text it was read from. */
public class NBTTagCompound {
    private final String text;

    public NBTTagCompound(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
