/*
 * Draws a draggable panel inside a module GUI screen that either lists the available widgets for
 * selection or, once one sits in the owner's selectedModule, shows its position, scale and anchors
 * and edits its settings. draw runs once per frame: it applies dragging, paints the header and
 * body backgrounds, then walks the selected widget's declared fields by reflection, drawing each
 * setting type row by row and handling clicks on it. Clicks are edge-detected against
 * mouseWasDown, which draw updates last, while sliders react on every frame the button is held.
 * Labels come from the static decodedStrings table, built once in the static initializer and then
 * reversed.
 */
package renviVik;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class OverlayWidget {
    /**
     * Shared with the screen: draw reads selectedModule to pick its mode and writes it when a list
     * entry is clicked.
     */
    private final ModuleGuiScreen owner;
    private int posX, posY;
    /**
     * Recomputed each frame from a base value, then widened to the longest measured text plus 8.
     */
    private int width;
    /**
     * Y offset below posY of the next row; after draw it holds the content height, which the next
     * frame's body background uses.
     */
    private int rowOffset;
    /**
     * Left-button state at the end of the previous draw; a click acts only when the button is down
     * now but was not then, so holding it fires once.
     */
    private boolean mouseWasDown, dragging;
    /**
     * Grab offset from the panel's corner, so the panel keeps that offset to the cursor instead of
     * snapping its corner to it.
     */
    private int dragStartX, dragStartY;
    /**
     * Seventeen label strings, indexed in their reversed order.
     */
    private static String[] decodedStrings;
    /**
     * Pairs of pieces feeding initStrings; each pair is set to null once used.
     */
    private static String[] fileNameParts;
    /**
     * width and rowOffset hold placeholders until the first draw lays out the content.
     */
    public OverlayWidget(ModuleGuiScreen owner, int posX, int posY) {
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;
        this.width = 80;
        this.rowOffset = 20;
    }

    public void draw(int mouseX, int mouseY) {
        // Moving the panel first means everything below is drawn and hit-tested at the new
        // position in the same frame.
        drag(mouseX, mouseY);
        // Header strip, 12 pixels tall; drag also uses it as the grab handle.
        Gui.func_73734_a(
            this.posX, this.posY,
            this.posX + this.width, this.posY + 12,
            new Color(37,126,255).hashCode()
        );
        // rowOffset here is still the value left by the previous frame, so the body background
        // trails layout changes by one frame.
        Gui.func_73734_a(
            this.posX, this.posY + 12,
            this.posX + this.width, this.posY + rowOffset,
            new Color(27,34,40).hashCode()
        );
        if (owner.selectedModule != null) {
            // The anchor hit test below uses this 80, not the 100 or wider value set during
            // settings layout.
            this.width = 80;
            // Fixed rows sit at y offsets 3, 15, 25, 35, 45 and 55; the anchor values are drawn 10
            // pixels right of their labels.
            Fonts.textRenderer.func_78276_b(decodedStrings[0] + ElementNames.getClassName(owner.selectedModule.getClass()), posX + 2, posY + 3, Color.WHITE.hashCode());
            Fonts.textRenderer.func_78276_b(decodedStrings[1] + owner.selectedModule.getPosition()[0], posX + 2, posY + 15, Color.WHITE.hashCode());
            Fonts.textRenderer.func_78276_b(decodedStrings[2] + owner.selectedModule.getPosition()[1], posX + 2, posY + 25, Color.WHITE.hashCode());
            Fonts.textRenderer.func_78276_b(decodedStrings[3] + owner.selectedModule.getScale(), posX + 2, posY + 35, Color.WHITE.hashCode());
            Fonts.textRenderer.func_78276_b(decodedStrings[4], posX + 2, posY + 45, Color.WHITE.hashCode());
            Fonts.textRenderer.func_78276_b(owner.selectedModule.getAnchor().getHorizontal().getName(), posX + 12, posY + 45, Color.GRAY.hashCode());
            Fonts.textRenderer.func_78276_b(decodedStrings[5], posX + 2, posY + 55, Color.WHITE.hashCode());
            Fonts.textRenderer.func_78276_b(owner.selectedModule.getAnchor().getVertical().getName(), posX + 12, posY + 55, Color.GRAY.hashCode());
            if (Mouse.isButtonDown(0) && !mouseWasDown) {
                if (mouseX >= this.posX && mouseX <= this.posX + this.width) {
                    // The horizontal row covers offsets 45 to 55 and the vertical row 55 to 65,
                    // matching where their values are drawn.
                    if (mouseY <= this.posY + 55 && mouseY >= this.posY + 45) { // horizontal
                        // Finds the current anchor's index and steps to the next value, wrapping
                        // from the last back to the first.
                        for (int i = 0; i < Anchor.HorizontalAnchor.values().length; i += 1) {
                            if (Anchor.HorizontalAnchor.values()[i] == owner.selectedModule.getAnchor().getHorizontal()) {
                                i += 1;
                                if (i >= Anchor.HorizontalAnchor.values().length)
                                    i = 0;

                                // Position is read before setHorizontal, so the values passed back
                                // to the anchored setters are the ones obtained under the old
                                // anchor.
                                int[] position = owner.selectedModule.getPosition();
                                owner.selectedModule.getAnchor().setHorizontal(Anchor.HorizontalAnchor.values()[i]);
                                owner.selectedModule.setAnchoredX(position[0]).setAnchoredY(position[1]);
                                // Ends the scan after one step.
                                break;
                            }
                        }
                    }

                    if (mouseY <= this.posY + 65 && mouseY >= this.posY + 55) { // vertical
                        for (int j = 0; j < Anchor.VerticalAnchor.values().length; j += 1) {
                            if (Anchor.VerticalAnchor.values()[j] == owner.selectedModule.getAnchor().getVertical()) {
                                j += 1;
                                if (j >= Anchor.VerticalAnchor.values().length)
                                    j = 0;

                                int[] position = owner.selectedModule.getPosition();
                                owner.selectedModule.getAnchor().setVertical(Anchor.VerticalAnchor.values()[j]);
                                owner.selectedModule.setAnchoredX(position[0]).setAnchoredY(position[1]);
                                break;
                            }
                        }
                    }
                }
            }
            // Settings rows begin at 65, just below the vertical anchor row.
            rowOffset = 65;
            width = 100;
            // getDeclaredFields returns only the class's own fields, not inherited ones, and the
            // reflection API does not guarantee their order, which sets the row order.
            for (Field field : owner.selectedModule.getClass().getDeclaredFields()) {
                try {
                    // Lets private fields be read here and written later with field.set.
                    field.setAccessible(true);
                    Object fieldValue = field.get(owner.selectedModule);
                    if (fieldValue instanceof Setting3) {
                        Setting3 setting = (Setting3) fieldValue;
                        if (setting instanceof BooleanSetting) {
                            // Enabled settings are drawn white, disabled ones gray; a click on the
                            // 10-pixel row toggles the value.
                            Fonts.textRenderer.func_78276_b(setting.getName(), posX + 2, posY + rowOffset, ((BooleanSetting) setting).enabled ? Color.WHITE.hashCode() : Color.GRAY.hashCode());
                            int stringWidth = Fonts.textRenderer.func_78256_a(setting.getName());
                            // Each measured text can only widen the panel, so the final width fits
                            // the longest line seen this frame.
                            if (width < stringWidth + 8)
                                width = stringWidth + 8;
                            if (Mouse.isButtonDown(0) && !mouseWasDown) {
                                if (mouseX >= posX && mouseX <= posX + width) {
                                    if (mouseY >= posY + rowOffset && mouseY <= posY + rowOffset + 10)
                                        setting.setValue(!((BooleanSetting) setting).enabled);
                                }
                            }
                            rowOffset += 10;
                        }
                        // A float setting takes 20 pixels: a label row, then a 1-pixel track at
                        // offset 12 with a knob spanning offsets 9 to 15.
                        if (fieldValue instanceof FloatSetting) {
                            float value = ((FloatSetting) fieldValue).value;
                            float min = ((FloatSetting) fieldValue).min;
                            float max = ((FloatSetting) fieldValue).max;

                            Fonts.textRenderer.func_78276_b(setting.getName() + decodedStrings[6] + value, posX + 2, posY + rowOffset, Color.WHITE.hashCode());
                            int stringWidth = Fonts.textRenderer.func_78256_a(setting.getName() + decodedStrings[7] + value);
                            if (width < stringWidth + 8)
                                width = stringWidth + 8;
                            RenderUtils2.drawRect(posX + 8, posY + rowOffset + 12, posX + width, posY + rowOffset + 13, Color.WHITE);
                            // Maps value into 0..width-12. With width 100, range 0..10 and value
                            // 5, knobX is posX + 44 and the knob spans posX + 52 to posX + 55.
                            float knobX = posX + (width - 12) * (value - min) / (max - min);
                            RenderUtils2.drawRect(knobX + 8, posY + rowOffset + 9, knobX + 11, posY + rowOffset + 15, new Color(37,126,255).hashCode());
                            if (mouseX >= posX + 8 && mouseX <= posX + width) {
                                if (mouseY >= posY + rowOffset + 9 && mouseY <= posY + rowOffset + 15) {
                                    // No mouseWasDown check, so the value follows the cursor on
                                    // every frame the button stays down over the track.
                                    if (Mouse.isButtonDown(0)) {
                                        float x = mouseX - posX - 8;
                                        // This is the inverse of the knob mapping. With mouseX at
                                        // posX + 52 and width 100, fraction is 44 / 88 = 0.5, which
                                        // sets 5 for the range 0..10.
                                        float fraction = x / (width - 12);
                                        // Clamping keeps a cursor past either end of the track
                                        // from setting a value outside min..max.
                                        fraction = MathHelper.func_76131_a(fraction, 0, 1);
                                        setting.setValue(min + (max - min) * fraction);
                                    }
                                }
                            }
                            rowOffset += 20;
                        }
                        // Same layout as the float slider, but the track ends 8 pixels short of
                        // the right edge and positions use width - 18.
                        if (fieldValue instanceof IntRangeSetting) {
                            int value = ((IntRangeSetting) fieldValue).value;
                            int min = ((IntRangeSetting) fieldValue).min;
                            int max = ((IntRangeSetting) fieldValue).max;

                            Fonts.textRenderer.func_78276_b(setting.getName() + decodedStrings[8] + value, posX + 2, posY + rowOffset, Color.WHITE.hashCode());
                            int stringWidth = Fonts.textRenderer.func_78256_a(setting.getName() + decodedStrings[9] + value);
                            if (width < stringWidth + 8)
                                width = stringWidth + 8;
                            RenderUtils2.drawRect(posX + 8, posY + rowOffset + 12, posX + width - 8, posY + rowOffset + 13, Color.WHITE);
                            // integer arithmetic, the knob snaps to whole steps
                            float knobX = posX + (width - 18) * (value - min) / (max - min);
                            // Because knobX comes from integer division, the knob moves in whole
                            // pixels.
                            RenderUtils2.drawRect(knobX + 8, posY + rowOffset + 9, knobX + 11, posY + rowOffset + 15, new Color(37,126,255).hashCode());
                            if (mouseX >= posX + 8 && mouseX <= posX + width) {
                                if (mouseY >= posY + rowOffset + 9 && mouseY <= posY + rowOffset + 15) {
                                    if (Mouse.isButtonDown(0)) {
                                        float x = mouseX - posX - 8;
                                        // Uses the same width - 18 span as the knob. With width
                                        // 100 and mouseX at posX + 49, x is 41 and fraction is 41
                                        // / 82 = 0.5.
                                        float fraction = x / (width - 18);
                                        fraction = MathHelper.func_76131_a(fraction, 0, 1);
                                        // The cast truncates, so max is reached only when fraction is
                                        // exactly 1. With range 0..10, fraction 0.99 gives 9.
                                        setting.setValue((int) (min + (max - min) * fraction));
                                    }
                                }
                            }
                            rowOffset += 20;
                        }
                        // A mode setting draws its name, then one 10-pixel row per mode; the
                        // selected mode is white, the others gray.
                        if (fieldValue instanceof ModuleSettings) {
                            ModuleSettings modSetting = (ModuleSettings) fieldValue;
                            Fonts.textRenderer.func_78276_b(setting.getName(), posX + 2, posY + rowOffset, Color.WHITE.hashCode());
                            rowOffset += 10;
                            for (String mode : modSetting.modes) {
                                Fonts.textRenderer.func_78276_b(decodedStrings[10] + mode, posX + 2, posY + rowOffset, mode.equals(modSetting.selectedMode) ? Color.WHITE.hashCode() : Color.GRAY.hashCode());
                                int stringWidth = Fonts.textRenderer.func_78256_a(decodedStrings[11] + mode);
                                if (width < stringWidth + 8)
                                    width = stringWidth + 8;
                                // Each mode row is its own click target, and clicking it makes
                                // that mode the setting's value.
                                if (Mouse.isButtonDown(0) && !mouseWasDown) {
                                    if (mouseX >= posX && mouseX <= posX + width) {
                                        if (mouseY >= posY + rowOffset && mouseY <= posY + rowOffset + 10) {
                                            setting.setValue(mode);
                                        }
                                    }
                                }
                                rowOffset += 10;
                            }
                        }
                    }
                    // Font renderer fields are checked apart from Setting3, so any FontRenderer
                    // field gets a row even if it is not a setting.
                    if (fieldValue instanceof FontRenderer) {
                        FontRenderer renderer = (FontRenderer) fieldValue;

                        String text = decodedStrings[12];
                        // A TextRenderer shows its font's name and size; the default renderer and
                        // any other renderer each get a fixed label.
                        if (renderer instanceof TextRenderer)
                            text = decodedStrings[13] + ((TextRenderer) renderer).getFontInfo().getFont().getName() + decodedStrings[14] + ((TextRenderer) renderer).getFontInfo().getFont().getSize();
                        else if (renderer == Fonts.defaultRenderer)
                            text = decodedStrings[15];

                        Fonts.textRenderer.func_78276_b(text, posX + 2, posY + rowOffset, Color.WHITE.hashCode());
                        int stringWidth = Fonts.textRenderer.func_78256_a(text);
                        if (width < stringWidth + 8)
                            width = stringWidth + 8;

                        // Clicking the row swaps the module's renderer for the next FontRenderer
                        // found among Fonts' fields.
                        if (Mouse.isButtonDown(0) && !mouseWasDown) {
                            if (mouseX >= posX && mouseX <= posX + width) {
                                if (mouseY >= posY + rowOffset && mouseY <= posY + rowOffset + 10) {
                                    // cycle to the next renderer held in a static field of Fonts
                                    List<FontRenderer> renderers = new ArrayList<>();
                                    // get(null) reads static values. Every FontRenderer held by a
                                    // field of Fonts becomes a candidate.
                                    for (Field fontsField : Fonts.class.getDeclaredFields()) {
                                        try {
                                            fontsField.setAccessible(true);
                                            Object fieldContent = fontsField.get(null);
                                            if (fieldContent instanceof FontRenderer)
                                                renderers.add((FontRenderer) fieldContent);
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // If the current renderer is not among them, no match is found
                                    // and the field keeps its value; otherwise the last entry
                                    // wraps to the first.
                                    for (int i = 0; i < renderers.size(); i += 1) {
                                        if (renderers.get(i) == renderer) {
                                            i += 1;
                                            if (i >= renderers.size())
                                                i = 0;

                                            // Writes straight into the module's field, relying on
                                            // the setAccessible call made before reading it.
                                            field.set(owner.selectedModule, renderers.get(i));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        rowOffset += 10;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With nothing selected, a title row sits at offset 3 and widget names follow from
            // offset 15.
            rowOffset = 15;
            width = 90;
            Fonts.textRenderer.func_78276_b(decodedStrings[16], posX + 2, posY + 3, Color.WHITE.hashCode());
            // list the available widgets; clicking one selects it
            for (Widget widget : ClientMain.instance.serverTracker.getElements()) {
                Fonts.textRenderer.func_78276_b(ElementNames.getClassName(widget.getClass()), posX + 2, posY + rowOffset, Color.WHITE.hashCode());
                int stringWidth = Fonts.textRenderer.func_78256_a(ElementNames.getClassName(widget.getClass()));
                if (width < stringWidth + 8)
                    width = stringWidth + 8;

                if (Mouse.isButtonDown(0) && !mouseWasDown) {
                    if (mouseX >= posX && mouseX <= posX + width) {
                        // Selecting here switches the next frame to the editor view; the rest of
                        // the list is still drawn this frame.
                        if (mouseY >= posY + rowOffset && mouseY <= posY + rowOffset + 10)
                            owner.selectedModule = widget;
                    }
                }
                rowOffset += 10;
            }
        }
        // Updated only after every handler has compared against the previous frame; doing it
        // earlier would make later handlers miss the press.
        mouseWasDown = Mouse.isButtonDown(0);
    }

    /**
     * A drag starts only on a fresh press inside the 12-pixel header, uses the width from the
     * previous layout for the hit test, and ends as soon as the button is released.
     */
    private void drag(int mouseX, int mouseY) {
        if (mouseX >= this.posX && mouseX <= this.posX + this.width && mouseY >= posY && mouseY <= posY + 12) {
            if (Mouse.isButtonDown(0)) {
                if (!mouseWasDown) {
                    dragging = true;
                    dragStartX = mouseX - this.posX;
                    dragStartY = mouseY - this.posY;
                }
            }
        }
        if (Mouse.isButtonDown(0)) {
            if (dragging) {
                // While held, the corner follows the cursor minus the grab offset, even if the
                // cursor leaves the header.
                this.posX = mouseX - dragStartX;
                this.posY = mouseY - dragStartY;
            } else {
                dragging = false;
            }
        } else {
            dragging = false;
        }
    }

    public int getX() {
        return this.posX;
    }
    public int getY() {
        return this.posY;
    }
    public int getWidth() {
        return width;
    }
    /**
     * After draw, this is the height used by the content, measured from posY.
     */
    public int getRowOffset() {
        return rowOffset;
    }

    /**
     * Each label is built from a consecutive pair of pieces with one of the three combining
     * routines. Indices here are in reverse, since reverseDecodedStrings then maps index i to 16 -
     * i. At least 34 pieces are needed; fewer throws ArrayIndexOutOfBoundsException and the class
     * fails to initialize.
     */
    private static void initStrings() {
        decodedStrings[16] = xorChars(fileNameParts[0], fileNameParts[1]);
        fileNameParts[0] = null; fileNameParts[1] = null;
        decodedStrings[15] = xorSequences(fileNameParts[2], fileNameParts[3]);
        fileNameParts[2] = null; fileNameParts[3] = null;
        decodedStrings[14] = xorChars(fileNameParts[4], fileNameParts[5]);
        fileNameParts[4] = null; fileNameParts[5] = null;
        decodedStrings[13] = xorSequences(fileNameParts[6], fileNameParts[7]);
        fileNameParts[6] = null; fileNameParts[7] = null;
        decodedStrings[12] = xorWithKey(fileNameParts[8], fileNameParts[9]);
        fileNameParts[8] = null; fileNameParts[9] = null;
        decodedStrings[11] = xorChars(fileNameParts[10], fileNameParts[11]);
        fileNameParts[10] = null; fileNameParts[11] = null;
        decodedStrings[10] = xorSequences(fileNameParts[12], fileNameParts[13]);
        fileNameParts[12] = null; fileNameParts[13] = null;
        decodedStrings[9] = xorChars(fileNameParts[14], fileNameParts[15]);
        fileNameParts[14] = null; fileNameParts[15] = null;
        decodedStrings[8] = shiftDecode(fileNameParts[16], fileNameParts[17]);
        fileNameParts[16] = null; fileNameParts[17] = null;
        decodedStrings[7] = xorWithKey(fileNameParts[18], fileNameParts[19]);
        fileNameParts[18] = null; fileNameParts[19] = null;
        decodedStrings[6] = xorChars(fileNameParts[20], fileNameParts[21]);
        fileNameParts[20] = null; fileNameParts[21] = null;
        decodedStrings[5] = xorSequences(fileNameParts[22], fileNameParts[23]);
        fileNameParts[22] = null; fileNameParts[23] = null;
        decodedStrings[4] = xorWithKey(fileNameParts[24], fileNameParts[25]);
        fileNameParts[24] = null; fileNameParts[25] = null;
        decodedStrings[3] = xorChars(fileNameParts[26], fileNameParts[27]);
        fileNameParts[26] = null; fileNameParts[27] = null;
        decodedStrings[2] = xorWithKey(fileNameParts[28], fileNameParts[29]);
        fileNameParts[28] = null; fileNameParts[29] = null;
        decodedStrings[1] = shiftDecode(fileNameParts[30], fileNameParts[31]);
        fileNameParts[30] = null; fileNameParts[31] = null;
        decodedStrings[0] = xorChars(fileNameParts[32], fileNameParts[33]);
        fileNameParts[32] = null; fileNameParts[33] = null;
    }

    /**
     * Combines each char with the key char at i modulo the key length. With a key of 3 chars,
     * position 5 uses key char 2. XOR undoes itself, so the same routine both encodes and decodes.
     */
    private static String xorWithKey(String string, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder encrypted = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            // The cast keeps the XOR result within the 16-bit char range.
            char encryptedChar = (char) (string.charAt(i) ^ keyChars[i % keyChars.length]);
            encrypted.append(encryptedChar);
        }
        return encrypted.toString();
    }

    /**
     * Gives the same result as xorWithKey but fills a char array instead of a StringBuilder.
     */
    private static String xorChars(String data, String key) {
        char[] keyChars = key.toCharArray();
        char[] dataChars = data.toCharArray();
        char[] encrypted = new char[data.length()];
        for (int i = 0; i < data.length(); i++) {
            encrypted[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(encrypted);
    }

    /**
     * Subtracts from each char the sum of the key's char codes plus twice the key length. For a
     * two-char key with codes 1 and 2, sum is 3 + 2 = 5, and each char is lowered by 5 + 2 = 7.
     */
    private static String shiftDecode(String string, String key) {
        long sum = 0;
        for (char ch : key.toCharArray()) {
            sum += ch;
        }
        sum += key.length();
        StringBuilder encrypted = new StringBuilder();
        for (char ch : string.toCharArray()) {
            // The char cast wraps the result into 0..65535, so a subtraction that goes below zero
            // wraps around rather than failing.
            char encryptedChar = (char) (ch - sum - key.length());
            encrypted.append(encryptedChar);
        }
        return encrypted.toString();
    }

    /**
     * Same XOR scheme as xorChars, but it takes any CharSequence and converts it to a String
     * first.
     */
    private static String xorSequences(CharSequence dataSeq, CharSequence keySeq) {
        char[] dataChars = dataSeq.toString().toCharArray();
        char[] keyChars = keySeq.toString().toCharArray();
        char[] encrypted = new char[dataChars.length];
        for (int i = 0; i < dataChars.length; i++) {
            encrypted[i] = (char) (dataChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(encrypted);
    }
    static {
        // the encoded string parts are carried in the source file name
        fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        // 17 slots, one for each index from 0 to 16 that initStrings fills.
        decodedStrings = new String[17];
        initStrings();
        // Must run after initStrings; draw reads the strings by their reversed indices.
        reverseDecodedStrings();
    }

    /**
     * Replaces the array with a reversed copy, so calling it again restores the original order.
     */
    public static void reverseDecodedStrings() {
        String[] reversed = new String[decodedStrings.length];
        int index = 0;
        for (int i = decodedStrings.length - 1; i >= 0; i--) {
            reversed[index++] = decodedStrings[i];
        }
        decodedStrings = reversed;
    }
}
