package renviVik;

import java.awt.Font;
import java.awt.font.FontRenderContext;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.StringUtils;

/**
 * A font renderer for an AWT font. Text is laid out at half the font's point size (an 18 pt font
 * gives lines 9 px high); the glyphs are drawn through the game's renderer.
 */
public class TextRenderer extends FontRenderer {

    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private final FontData fontInfo;

    public TextRenderer(Font font) {
        this.fontInfo = new FontData(font);
        this.field_78288_b = Math.max(1, font.getSize() / 2);
    }

    public FontData getFontInfo() {
        return fontInfo;
    }

    @Override
    public int func_78256_a(String text) {
        if (text == null) return 0;
        return (int) Math.ceil(fontInfo.getFont().getStringBounds(StringUtils.func_76338_a(text), CONTEXT).getWidth() / 2.0);
    }

    public int drawText(String text, int x, int y, int color, boolean shadow) {
        return func_175065_a(text, x, y, color, shadow);
    }

    public int drawCenteredString(String text, int x, int y, int color, boolean shadow) {
        return drawText(text, x - (func_78256_a(text) >> 1), y, color, shadow);
    }
}
