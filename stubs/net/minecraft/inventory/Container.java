// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public int field_75152_c;
    public final List<Slot> slots = new ArrayList<>();

    public Container(int windowId) {
        this.field_75152_c = windowId;
    }

    public Slot func_75139_a(int index) {
        return slots.get(index);
    }
}
