/*
 * Builds its text through chained setters that each return the overlay, and draws it at the spot
 * from getPosition each time onInit runs. onUpdate, onMouseClicked and onKeyTyped do nothing.
 * While a ModuleGuiScreen is open it also draws a frame around the text, and isHovered tests the
 * same box.
 */
package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * A HUD element that shows a fixed line of text, optionally with a dark outline around the
 * letters and a drop shadow.
 */
public class ChatTextOverlay extends Widget {

    // A setting, so the HUD layout file keeps the text with the element.
    private final Setting3<String> text = new Setting3<>("Text");
    private final BooleanSetting outline = new BooleanSetting("Outline", false);
    private final BooleanSetting shadow = new BooleanSetting("Shadow", false);
    private FontRenderer fontRenderer = Fonts.defaultRenderer;

    public ChatTextOverlay() {
        // Sets an empty string first, so the first appendText call adds to an empty text.
        text.setValue("");
    }

    public ChatTextOverlay appendText(String text) {
        // Adds to the end of the current text. Calling it with "a" and then "b" gives "ab".
        this.text.setValue(this.text.getValue() + text);
        return this;
    }

    public ChatTextOverlay setOutline(boolean outline) {
        this.outline.setValue(outline);
        return this;
    }

    public ChatTextOverlay setShadow(boolean shadow) {
        this.shadow.setValue(shadow);
        return this;
    }

    public ChatTextOverlay setFontRenderer(FontRenderer fontRenderer) {
        this.fontRenderer = fontRenderer;
        return this;
    }

    @Override
    public void onInit() {
        int[] position = getPosition();
        String line = text.getValue();
        if (outline.enabled) {
            // The text drawn in black one pixel off on each side frames the letters.
            fontRenderer.func_175065_a(line, position[0] - 1, position[1], 0xFF000000, false);
            fontRenderer.func_175065_a(line, position[0] + 1, position[1], 0xFF000000, false);
            fontRenderer.func_175065_a(line, position[0], position[1] - 1, 0xFF000000, false);
            fontRenderer.func_175065_a(line, position[0], position[1] + 1, 0xFF000000, false);
        }
        // The main pass is drawn last so it sits on top of the outline. The colour -1 is
        // 0xFFFFFFFF, opaque white, and the shadow flag applies only to this pass.
        fontRenderer.func_175065_a(line, position[0], position[1], -1, shadow.enabled);
        // The frame reaches 2 pixels past the text on the left, right and top, and down to the
        // font height. These are the bounds isHovered checks.
        if (Minecraft.func_71410_x().field_71462_r instanceof ModuleGuiScreen)
            RenderUtils2.drawRectOutline(position[0] - 2, position[1] - 2, position[0] + fontRenderer.func_78256_a(line) + 2, position[1] + fontRenderer.field_78288_b, 3, 0x80000000, 0);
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
        // The bounds are inclusive and measured from the current text, so they follow appended
        // text at once.
        return mouseX >= position[0] - 2 && mouseX <= position[0] + fontRenderer.func_78256_a(text.getValue()) + 2
                && mouseY >= position[1] - 2 && mouseY <= position[1] + fontRenderer.field_78288_b;
    }
}
