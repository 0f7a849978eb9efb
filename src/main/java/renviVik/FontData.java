package renviVik;

import java.awt.Font;

/**
 * The name and size a font is saved and shown under; ModuleConfig writes them for each font field
 * of a HUD element and Fonts.create builds the renderer back from them.
 */
public class FontData {

    private final Font font;
    private final String name;
    private final int size;

    public FontData(Font font) {
        this.font = font;
        this.name = font.getName();
        this.size = font.getSize();
    }

    /** For the game's own renderer, which has no AWT font. */
    public FontData(String name, int size) {
        this.font = null;
        this.name = name;
        this.size = size;
    }

    public Font getFont() {
        return font;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }
}
