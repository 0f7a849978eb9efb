package renviVik;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Opened from the main menu: what the client holds (its modules and commands) and the folder its
 * files are kept in, with a button back to the menu.
 */
public class InfoScreen extends GuiScreen {

    private final GuiScreen parent;

    public InfoScreen(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.add(new GuiButton(0, (this.field_146294_l >> 1) - 100, this.field_146295_m - 40, "Back"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146278_c(0);
        int x = this.field_146294_l >> 1;
        func_73732_a(this.field_146289_q, "Info", x, 20, 0xFFFFFF);
        func_73732_a(this.field_146289_q, "Modules: " + ModuleManager.getModules().size(), x, 50, 0xFFFFFF);
        func_73732_a(this.field_146289_q, "Commands: " + CommandManager.getCommands().size(), x, 62, 0xFFFFFF);
        func_73732_a(this.field_146289_q, "Folder: " + ClientMain.instance.fileManager.rootDir.getAbsolutePath(), x, 74, 0xA0A0A0);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0)
            this.field_146297_k.func_147108_a(parent);
    }
}
