package renviVik;

import java.awt.Font;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * The client's font renderers. Every FontRenderer field here is one the HUD editor
 * (OverlayWidget) offers when a HUD element's font is cycled.
 */
public class Fonts {

    /** The name FontData gives the game's own renderer. */
    public static final String DEFAULT_NAME = "Minecraft";
    private static final String FAMILY = "Arial";

    public static FontRenderer defaultRenderer = Minecraft.func_71410_x().field_71466_p;
    public static TextRenderer defaultFont = text(18);
    public static TextRenderer font = text(18);
    public static TextRenderer fontRenderer = text(20);
    public static TextRenderer textRenderer = text(19);
    public static TextRenderer textFont = text(17);
    public static TextRenderer footerFont = text(16);
    public static TextRenderer primaryFont = text(21);
    public static TextRenderer secondaryFont = text(22);
    public static TextRenderer subtitleFont = text(30);
    public static TextRenderer titleFont = text(80);

    public static FontData getFontData(FontRenderer renderer) {
        if (renderer instanceof TextRenderer) return ((TextRenderer) renderer).getFontInfo();
        return new FontData(DEFAULT_NAME, renderer.field_78288_b);
    }

    /** The renderer for a saved name and size; the game's own renderer for DEFAULT_NAME. */
    public static FontRenderer create(String name, int size) {
        if (DEFAULT_NAME.equals(name)) return defaultRenderer;
        return new TextRenderer(new Font(name, Font.PLAIN, size));
    }

    private static TextRenderer text(int size) {
        return new TextRenderer(new Font(FAMILY, Font.PLAIN, size));
    }
}
