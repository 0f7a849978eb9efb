// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList {
    public final List<Object> tags = new ArrayList<>();

    public boolean func_82582_d() {
        return tags.isEmpty();
    }
}
