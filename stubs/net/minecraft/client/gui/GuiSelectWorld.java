// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    public GuiSelectWorld(GuiScreen parentScreen) {
    }
}
