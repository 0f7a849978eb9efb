// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class GuiSlot {
    public int field_148155_a;
    private final int top;
    private final int slotHeight;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.field_148155_a = width;
        this.top = top;
        this.slotHeight = slotHeight;
    }

    protected abstract int func_148127_b();

    protected abstract void func_148144_a(int index, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean func_148131_a(int index);

    protected abstract void func_148123_a();

    protected abstract void func_180791_a(int entryIndex, int entryX, int entryY, int entryHeight, int mouseX, int mouseY);

    public void func_148134_d(int scrollUpButtonId, int scrollDownButtonId) {
    }

    /**
     * Lays entries out from top in steps of slotHeight with no scrolling, clipping or scroll bar,
     * unlike the game's list.
     */
    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        func_148123_a();
        for (int i = 0; i < func_148127_b(); i++) {
            func_180791_a(i, 0, top + i * slotHeight, slotHeight, mouseX, mouseY);
        }
    }

    public void func_178039_p() {
    }
}
