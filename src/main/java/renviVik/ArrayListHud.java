/*
 * Draws a stacked list of the modules shown in the HUD at the widget's position, with optional
 * rainbow colour, shadow, black backgrounds and a coloured side bar. onUpdate moves each module's
 * arrayWidth one pixel per call toward its text width. onInit reads that width to filter, order
 * and offset the rows, so rows slide in and out. onInit also leaves startX and currentY at the
 * drawn area's edges, and isHovered tests against those, so hover tracks the last draw. Setting
 * names and mode names come from a static block that first checks a class file's MD5 digest, then
 * turns pairs of pieces of the source file name into 18 strings.
 */
package renviVik;

import java.awt.Color;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;

public class ArrayListHud extends Widget {
    /**
     * Instance field initializers run only after the static block has filled decodedStrings, so
     * these settings read a populated array even though it is declared further down.
     */
    private final BooleanSetting rainbow = new BooleanSetting(decodedStrings[0], true);
    private final BooleanSetting useDisplayName = new BooleanSetting(decodedStrings[1], true);
    private final BooleanSetting shadow = new BooleanSetting(decodedStrings[2], false);
    private final BooleanSetting background = new BooleanSetting(decodedStrings[3], true);
    /**
     * The current value is compared later against other entries of decodedStrings to choose
     * background insets, text offsets and which side gets the colour bar.
     */
    private final ModeSetting alignment = new ModeSetting(decodedStrings[4], new String[]{decodedStrings[5], decodedStrings[6], decodedStrings[7]}, decodedStrings[8]);

    /**
     * Every width and height measurement in this class uses this renderer, so replacing it through
     * setFontRenderer changes layout as well as drawing.
     */
    private FontRenderer fontRenderer = Fonts.defaultFont;

    /**
     * Both are written by onInit and read by isHovered; startX uses Integer.MIN_VALUE to mean that
     * no row has been placed yet.
     */
    private int startX, currentY;


    public ArrayListHud() {
        super();
    }

    @Override
    public void onInit() {
        // getAlignedWidth negates the width unless the anchor is at the bottom, so a top-anchored
        // list puts the widest entry first. Widths 40 and 25 give keys -40 and -25, so 40 comes
        // first.
        int[] pos = getPosition();

        // Visible modules (width > 0), sorted by their aligned width
        List<Module3> enabledModules = ModuleManager.getModules().stream()
                .sorted(Comparator.comparingInt(m -> getAlignedWidth((Module3) m)))
                .filter(ArrayListHud::isVisible)
                .collect(Collectors.toList());

        currentY = pos[1];
        // Each draw starts with the sentinel, so only the first visible row fixes startX.
        startX = Integer.MIN_VALUE;

        // Loop through each element to adjust their offset
        // so that they line up
        for (int i = 0; i < enabledModules.size(); i++) {

            Module3 m = enabledModules.get(i);
            if (startX == Integer.MIN_VALUE)
                startX = pos[0] - m.arrayWidth;

            String text = this.useDisplayName.enabled ? m.getDisplayName() : m.getName();

            final boolean rightAligned = getAnchor().getHorizontal() == Anchor.HorizontalAnchor.RIGHT;
            // The width is measured from the name plus decodedStrings[9] and the suffix when
            // display names are on. This is the same string onUpdate targets, so a settled
            // arrayWidth equals strX.
            float strX = fontRenderer.func_78256_a(
                    m.getName() + (!this.useDisplayName.enabled ? "" : (m.getSuffix() == null ? ""
                            : decodedStrings[9] + m.getSuffix()))
            );

            // Right anchor, startX 160, arrayWidth 30, strX 30 gives 158. Otherwise pos[0] 200 and
            // arrayWidth 30 give 168, placing the row's right edge near pos[0].
            final int moduleEndX = rightAligned ? startX + m.arrayWidth - (int) strX - 2 : pos[0] - m.arrayWidth - 2;

            // The phase offset grows with the row index (row 2 gets 800000000), so rows differ in
            // colour; otherwise the module's own customColor is used.
            final int textColor = this.rainbow.enabled ? ColorUtils.rainbow(400000000L * i).getRGB() : m.customColor;

            if (background.enabled) {
                // The first row's box starts 2 pixels above currentY so the list has a top margin;
                // later rows butt against each other.
                if (rightAligned) {
                    RenderUtils2.drawRect(moduleEndX - 5, i == 0 ? currentY - 2 : currentY, moduleEndX + (int) strX + 1 - (this.alignment.value.equalsIgnoreCase(decodedStrings[10]) ? 0 : 3), currentY + fontRenderer.field_78288_b, Color.BLACK);
                } else {
                    RenderUtils2.drawRect(moduleEndX - (alignment.value.equalsIgnoreCase(decodedStrings[11]) ? 5 : 2), i == 0 ? currentY - 2 : currentY, pos[0] - (this.alignment.value.equalsIgnoreCase(decodedStrings[12]) ? 3 : 0), currentY + fontRenderer.field_78288_b, Color.BLACK);
                }
            }
            // The x offset of 3 depends on the mode comparison, keeping the text clear of the bar
            // or the background inset.
            fontRenderer.func_175065_a(text, rightAligned ? moduleEndX - (!this.alignment.value.equalsIgnoreCase(decodedStrings[13]) ? 3 : 0) : moduleEndX - (this.alignment.value.equalsIgnoreCase(decodedStrings[14]) ? 3 : 0), this.currentY, textColor, this.shadow.enabled);

            // Mode dispatch by hash code first, then by the decoded mode name
            String mode = alignment.value.toLowerCase();
            // A value of -1 means neither mode name matched, so no bar is drawn. Each case
            // constant must equal the hashCode of the matching lower-cased name, or that branch is
            // never reached; the equals check guards against hash collisions.
            int side = -1;
            switch (mode.hashCode()) {
                case 3317767:
                    if (mode.equals(decodedStrings[15])) {
                        side = 0;
                    }
                    break;
                case 108511772:
                    if (mode.equals(decodedStrings[16])) {
                        side = 1;
                    }
                    break;
            }

            switch (side) {
                case 0:
                    if (rightAligned) {
                        // The bar is 3 pixels wide and sits just left of startX, the shared left
                        // edge for a right anchor.
                        RenderUtils2.drawRect(startX - 7, i == 0 ? currentY - 2 : currentY, startX - 4, currentY + fontRenderer.field_78288_b, textColor);
                    } else {
                        RenderUtils2.drawRect(moduleEndX - 5, i == 0 ? currentY - 2 : currentY, moduleEndX - 2, currentY + fontRenderer.field_78288_b, textColor);
                    }
                    break;
                case 1:
                    if (rightAligned) {
                        RenderUtils2.drawRect(moduleEndX + (int) strX - 2, i == 0 ? currentY - 2 : currentY, moduleEndX + (int) strX + 1, currentY + fontRenderer.field_78288_b, textColor);
                    } else {
                        // For other anchors the bar is the last 3 pixels before pos[0].
                        RenderUtils2.drawRect(pos[0] - 3, i == 0 ? currentY - 2 : currentY, pos[0], currentY + fontRenderer.field_78288_b, textColor);
                    }
                    break;
            }
            // Rows are exactly one font height apart, so after the loop currentY is the list's
            // bottom edge.
            currentY += fontRenderer.field_78288_b;
        }


        // While the module screen is open, an outline marks the widget's area.
        if (Minecraft.func_71410_x().field_71462_r instanceof ModuleGuiScreen)
            if (startX == Integer.MIN_VALUE) {
                // With no visible rows, a 20 by 10 placeholder box is used so the widget can still
                // be seen and hovered.
                startX = pos[0] - 20;
                currentY = pos[1] + 10;
                RenderUtils2.drawRectOutline(pos[0], pos[1] - 2, this.startX - 7, this.currentY, 3, 0x80000000, 0);
            } else {
                RenderUtils2.drawRectOutline(pos[0], pos[1] - 2, this.startX - 7, this.currentY, 3, 0x80000000, 0);
            }

        GlStateManager.func_179117_G();
    }

    @Override
    public void onUpdate() {

        // Enabled, shown modules step one pixel toward their text width; all others shrink toward
        // 0. A module going from 0 to a 30 pixel name needs 30 calls to appear fully.
        for (final Module3 mod : ModuleManager.getModules()) {
            if (mod.isEnabled() && mod.isShownInHud()) {
                int strLength = fontRenderer.func_78256_a(mod.getName() + (!this.useDisplayName.enabled ? "" : (mod.getSuffix() == null ? ""
                        : decodedStrings[17] + mod.getSuffix())));
                if (mod.arrayWidth < strLength) {
                    mod.arrayWidth = mod.arrayWidth + 1;
                } else if (mod.arrayWidth > strLength) {
                    mod.arrayWidth = mod.arrayWidth - 1;
                }
            } else if (mod.arrayWidth > 0) {
                mod.arrayWidth = mod.arrayWidth - 1;
            }
        }

    }

    @Override
    public void onMouseClicked(int key, int mousex, int mousey) {

    }

    @Override
    public void onKeyTyped(char keyChar, int keyCode) {

    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] pos = getPosition();
        // The left bound starts at startX - 7 to take in the bar drawn left of startX; the bounds
        // come from the last onInit call.
        return mouseX >= this.startX - 7 &&
                mouseY >= pos[1] &&
                mouseX <= pos[0] &&
                mouseY <= this.currentY;
    }


    public FontRenderer getFontRenderer() {
        return this.fontRenderer;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ArrayListHud setFontRenderer(FontRenderer fontRenderer) {

        this.fontRenderer = fontRenderer;
        return this;
    }

    /**
     * Rows keep drawing while arrayWidth shrinks, and vanish only when it reaches 0.
     */
    private static boolean isVisible(Module3 m) { return m.isShownInHud() && m.arrayWidth > 0; }
    /**
     * Measures the display name when that setting is on, and the plain name otherwise, then
     * negates the width unless anchored at the bottom.
     */
    private int getAlignedWidth(Module3 m) {
        return getAnchor().getVertical() == Anchor.VerticalAnchor.BOTTOM ? fontRenderer.func_78256_a(!this.useDisplayName.enabled ? m.getName()
                : m.getDisplayName()) :
                -fontRenderer.func_78256_a(!this.useDisplayName.enabled ? m.getName()
                        : m.getDisplayName());
    }

    /**
     * After the static block, entry k comes from pieces 2k and 2k+1, because decodeStrings fills
     * the array from the top down and reverseStrings flips it.
     */
    private static String[] decodedStrings;
    /**
     * Each piece is set to null once used.
     */
    private static String[] encodedStrings;
    static {
        // A digest mismatch leaves this block by throwing, so the class fails to initialise.
        verifyIntegrity(); // Verificar integridade ANTES de decodificar
        // Frame 0 is this static block, so this is the file name recorded for the class; it is
        // split on U+205F.
        String fileName = new Exception().getStackTrace()[0].getFileName();
        encodedStrings = fileName.split("\u205f");
        decodedStrings = new String[18];
        decodeStrings();
        reverseStrings();
    }

    private static void decodeStrings() {
        // Each call takes a data piece followed by its key piece.
        decodedStrings[17] = xorDecodeArray(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null; encodedStrings[1] = null;
        decodedStrings[16] = checksumDecode(encodedStrings[2], encodedStrings[3]);
        encodedStrings[2] = null; encodedStrings[3] = null;
        decodedStrings[15] = xorDecodeSequences(encodedStrings[4], encodedStrings[5]);
        encodedStrings[4] = null; encodedStrings[5] = null;
        decodedStrings[14] = xorDecodeArray(encodedStrings[6], encodedStrings[7]);
        encodedStrings[6] = null; encodedStrings[7] = null;
        decodedStrings[13] = xorDecodeArray(encodedStrings[8], encodedStrings[9]);
        encodedStrings[8] = null; encodedStrings[9] = null;
        decodedStrings[12] = xorDecode(encodedStrings[10], encodedStrings[11]);
        encodedStrings[10] = null; encodedStrings[11] = null;
        decodedStrings[11] = xorDecodeSequences(encodedStrings[12], encodedStrings[13]);
        encodedStrings[12] = null; encodedStrings[13] = null;
        decodedStrings[10] = xorDecodeSequences(encodedStrings[14], encodedStrings[15]);
        encodedStrings[14] = null; encodedStrings[15] = null;
        decodedStrings[9] = checksumDecode(encodedStrings[16], encodedStrings[17]);
        encodedStrings[16] = null; encodedStrings[17] = null;
        decodedStrings[8] = xorDecodeSequences(encodedStrings[18], encodedStrings[19]);
        encodedStrings[18] = null; encodedStrings[19] = null;
        decodedStrings[7] = xorDecodeArray(encodedStrings[20], encodedStrings[21]);
        encodedStrings[20] = null; encodedStrings[21] = null;
        decodedStrings[6] = xorDecode(encodedStrings[22], encodedStrings[23]);
        encodedStrings[22] = null; encodedStrings[23] = null;
        decodedStrings[5] = xorDecode(encodedStrings[24], encodedStrings[25]);
        encodedStrings[24] = null; encodedStrings[25] = null;
        decodedStrings[4] = checksumDecode(encodedStrings[26], encodedStrings[27]);
        encodedStrings[26] = null; encodedStrings[27] = null;
        decodedStrings[3] = xorDecodeArray(encodedStrings[28], encodedStrings[29]);
        encodedStrings[28] = null; encodedStrings[29] = null;
        decodedStrings[2] = xorDecode(encodedStrings[30], encodedStrings[31]);
        encodedStrings[30] = null; encodedStrings[31] = null;
        decodedStrings[1] = xorDecode(encodedStrings[32], encodedStrings[33]);
        encodedStrings[32] = null; encodedStrings[33] = null;
        decodedStrings[0] = xorDecodeSequences(encodedStrings[34], encodedStrings[35]);
        encodedStrings[34] = null; encodedStrings[35] = null;

    }

    /**
     * Each char is XORed with the key char at i modulo the key length. With a 5-char input and a
     * 2-char key, key positions run 0,1,0,1,0. An empty key with non-empty input throws
     * ArithmeticException.
     */
    private static String xorDecode(String encoded, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            result.append((char) (encoded.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return result.toString();
    }

    /**
     * Gives the same result as xorDecode, built in a char array.
     */
    private static String xorDecodeArray(final String str, final String key) {
        final char[] chars = str.toCharArray();
        final char[] keyArray = key.toCharArray();
        final char[] result = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            result[i] = (char) (chars[i] ^ keyArray[i % keyArray.length]);
        }
        return new String(result);
    }

    /**
     * Accepts any CharSequence and converts it to a String first.
     */
    private static String xorDecodeSequences(final CharSequence encoded, final CharSequence key) {
        final char[] chars = encoded.toString().toCharArray();
        final char[] keyChars = key.toString().toCharArray();
        final char[] result = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            result[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }

    /**
     * The total shift per char is the sum of the key's chars plus twice its length. Key chars of
     * value 10 and 20 give checksum 32 and a shift of 34. The char cast wraps modulo 65536.
     */
    private static String checksumDecode(String encoded, String key) {
        long checksum = 0;
        for (char c : key.toCharArray()) {
            checksum += c;
        }
        checksum += key.length();
        char[] chars = encoded.toCharArray();
        StringBuilder result = new StringBuilder();
        for (char aChar : chars) {
            result.append((char) (aChar - checksum - key.length()));
        }
        return result.toString();
    }

    /**
     * Reverses the whole array in place of the old one; a second call would restore the
     * pre-reversal order.
     */
    public static void reverseStrings() {
        final String[] reversed = new String[decodedStrings.length];
        int idx = 0;
        for (int i = decodedStrings.length - 1; i >= 0; i--) {
            reversed[idx++] = decodedStrings[i];
        }
        decodedStrings = reversed;
    }

    /**
     * Hashes the class file of HudModule read as a resource and compares the uppercase hex MD5
     * with a fixed value.
     */
    private static void verifyIntegrity() {
        try {
            try {
                Class<?> clazz = HudModule.class;
                InputStream is = clazz.getResourceAsStream("/" + clazz.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md = MessageDigest.getInstance("MD5");
                int bytesRead;
                do {
                    bytesRead = is.read(buffer);
                    if (bytesRead > 0) {
                        md.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                is.close();
                byte[] digest = md.digest();
                String hash = DatatypeConverter.printHexBinary(digest);
                if (!hash.equals("62AAA1B496E140761E2DF36A89D5697F")) {
                    throw new Throwable("kyq");
                }
            } catch (Exception e) {
                // Read or digest failures, including a missing resource where read is called on a
                // null stream, are only printed, and initialisation continues.
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // A hash mismatch is not an Exception, so it escapes and fails class initialisation
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
