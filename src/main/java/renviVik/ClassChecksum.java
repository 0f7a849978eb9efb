/*
 * Each onInit call builds a line from the floored player coordinates and draws it with a shadow at
 * getPosition. It also records the line's pixel width for isHovered. In a ModuleGuiScreen it adds
 * the same frame that isHovered tests.
 */
package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;

/**
 * A HUD element that shows the player's block coordinates.
 */
public class ClassChecksum extends Widget {

    private FontRenderer fontRenderer = Fonts.defaultRenderer;
    private int width;

    public ClassChecksum setFontRenderer(FontRenderer fontRenderer) {
        this.fontRenderer = fontRenderer;
        return this;
    }

    @Override
    public void onInit() {
        int[] position = getPosition();
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // Flooring before the cast rounds negative positions down. An x of -0.5 shows as -1, where
        // a plain cast would give 0.
        String line = "XYZ: " + (int) Math.floor(player.field_70165_t) + ", " + (int) Math.floor(player.field_70163_u) + ", " + (int) Math.floor(player.field_70161_v);
        // Stored so isHovered can use the width without rebuilding the line. It stays 0 until the
        // first draw.
        width = fontRenderer.func_78256_a(line);
        fontRenderer.func_175065_a(line, position[0], position[1], -1, true);
        if (Minecraft.func_71410_x().field_71462_r instanceof ModuleGuiScreen)
            RenderUtils2.drawRectOutline(position[0] - 2, position[1] - 2, position[0] + width + 2, position[1] + fontRenderer.field_78288_b, 3, 0x80000000, 0);
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int button) {
    }

    @Override
    public void onKeyTyped(char typedChar, int keyCode) {
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        int[] position = getPosition();
        // width is the one measured at the last draw.
        return mouseX >= position[0] - 2 && mouseX <= position[0] + width + 2
                && mouseY >= position[1] - 2 && mouseY <= position[1] + fontRenderer.field_78288_b;
    }
}
