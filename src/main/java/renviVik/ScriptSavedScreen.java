package renviVik;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Shown after the script manager has imported or deleted a script file: scripts are read at
 * start, so the change applies from the next start. The button leads back to the main menu.
 */
public class ScriptSavedScreen extends GuiScreen {

    @Override
    public void func_73866_w_() {
        this.field_146292_n.add(new GuiButton(0, (this.field_146294_l >> 1) - 100, (this.field_146295_m >> 1) + 20, "OK"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146278_c(0);
        func_73732_a(this.field_146289_q, "Saved.", this.field_146294_l >> 1, (this.field_146295_m >> 1) - 20, 0xFFFFFF);
        func_73732_a(this.field_146289_q, "The scripts are loaded again at the next start.", this.field_146294_l >> 1, (this.field_146295_m >> 1) - 8, 0xA0A0A0);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 0)
            this.field_146297_k.func_147108_a(new CustomMainMenu());
    }
}
