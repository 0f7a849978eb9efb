// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
    public GuiMultiplayer(GuiScreen parentScreen) {
    }
}
