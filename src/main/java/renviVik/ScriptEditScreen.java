package renviVik;

import java.awt.Desktop;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Opened from the script manager: script files are edited outside the game, so this screen shows
 * the folder they are kept in and opens it in the system's file browser.
 */
public class ScriptEditScreen extends GuiScreen {

    private final ScriptManagerScreen parent;

    public ScriptEditScreen(ScriptManagerScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.add(new GuiButton(1, (this.field_146294_l >> 1) - 100, (this.field_146295_m >> 1), "Open folder"));
        this.field_146292_n.add(new GuiButton(0, (this.field_146294_l >> 1) - 100, (this.field_146295_m >> 1) + 24, "Back"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146278_c(0);
        func_73732_a(this.field_146289_q, ClientMain.instance.fileManager.directory.getAbsolutePath(), this.field_146294_l >> 1, (this.field_146295_m >> 1) - 20, 0xA0A0A0);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0)
            this.field_146297_k.func_147108_a(parent);
        else if (button.field_146127_k == 1)
            Desktop.getDesktop().open(ClientMain.instance.fileManager.directory);
    }
}
