package renviVik;

import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Opened from the main menu: obfuscates a script file with ConfigEncryptor. The source file is
 * picked in an open dialog (TopmostFileChooser), the output file in a save dialog
 * (TopmostFileChooserAlt), and four buttons switch the obfuscation options.
 */
public class FileOptionsScreen extends GuiScreen {

    /**
     * Index i matches options[i] and button id 10 + i, so the four labels map to the ids 10 to 13
     * that the action handler toggles.
     */
    private static final String[] OPTIONS = {"Rename keys", "Encrypt output", "Randomize structure", "Randomize appearance"};

    private final GuiScreen parent;
    private final boolean[] options = {true, true, true, true};
    private File source, dest;
    private String status = "";

    public FileOptionsScreen(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void func_73866_w_() {
        // Centres the 200-wide column: on a 400-wide screen x is 200 - 100 = 100, and y starts a
        // quarter of the way down plus 10.
        int x = (this.field_146294_l >> 1) - 100, y = (this.field_146295_m >> 2) + 10;
        this.field_146292_n.add(new GuiButton(1, x, y, "Source: " + name(source)));
        this.field_146292_n.add(new GuiButton(2, x, y + 24, "Output: " + name(dest)));
        for (int i = 0; i < OPTIONS.length; i++)
            this.field_146292_n.add(new GuiButton(10 + i, x, y + 48 + 22 * i, OPTIONS[i] + ": " + (options[i] ? "ON" : "OFF")));
        // The option buttons end at y + 48 + 22 * 3 + 20 = y + 134, so this row at y + 144 leaves
        // a 10-pixel gap.
        this.field_146292_n.add(new GuiButton(3, x, y + 144, 98, 20, "Obfuscate"));
        this.field_146292_n.add(new GuiButton(0, x + 102, y + 144, 98, 20, "Back"));
    }

    private static String name(File file) {
        return file == null ? "-" : file.getName();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146278_c(0);
        func_73732_a(this.field_146289_q, status, this.field_146294_l >> 1, (this.field_146295_m >> 2) - 6, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        int id = button.field_146127_k;
        // Back returns to the parent screen at once and skips the rebuild below.
        if (id == 0) {
            this.field_146297_k.func_147108_a(parent);
            return;
        }
        if (id == 1) {
            JFileChooser chooser = new TopmostFileChooser(this);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // A cancelled dialog leaves the earlier choice in place.
            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) source = chooser.getSelectedFile();
        } else if (id == 2) {
            JFileChooser chooser = new TopmostFileChooserAlt(this);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) dest = chooser.getSelectedFile();
        } else if (id == 3) {
            // Returns before the rebuild, which is not needed since no file or flag changed; the
            // render method draws the new status.
            if (source == null || dest == null) {
                status = "Pick the source and the output file first.";
                return;
            }
            try {
                ConfigEncryptor.obfuscateFile(source, dest, options[0], options[1], options[2], options[3]);
                status = "Saved " + dest.getName() + ".";
            } catch (Exception e) {
                e.printStackTrace();
                status = "Failed: " + e;
            }
        } else if (id >= 10 && id < 10 + OPTIONS.length) {
            options[id - 10] = !options[id - 10];
        }
        // The button labels show the current files and options.
        this.field_146292_n.clear();
        func_73866_w_();
    }
}
