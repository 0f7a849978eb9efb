package renviVik;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

/**
 * The HUD editor, opened from the click GUI. HUD elements are dragged with the left button; the
 * panel (OverlayWidget) shows and changes the selected element's anchor and settings. Closing the
 * editor saves the layout.
 */
public class ModuleGuiScreen extends GuiScreen {

    public Widget selectedModule;
    private OverlayWidget panel;

    @Override
    public void func_73866_w_() {
        if (panel == null)
            panel = new OverlayWidget(this, 5, 5);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Called every frame, so a selected element follows the mouse from where it was grabbed.
        ClientMain.instance.serverTracker.mouseDragged(mouseX, mouseY);
        panel.draw(mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        ServerTracker tracker = ClientMain.instance.serverTracker;
        tracker.mouseClicked(mouseX, mouseY, mouseButton);
        for (Widget widget : tracker.getElements())
            if (widget.visible) selectedModule = widget;
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        ClientMain.instance.serverTracker.deselectAll();
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        ClientMain.instance.serverTracker.keyTyped(typedChar, keyCode);
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_146281_b() {
        ClientMain.instance.fileManager.saveHud();
    }
}
