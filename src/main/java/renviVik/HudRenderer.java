package renviVik;

import java.awt.Color;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

/**
 * Renders the click GUI parts through the ClickHandler callbacks. All literal text it draws comes
 * from the strings table that the static initializer fills.
 */
@SideOnly(Side.CLIENT)
public class HudRenderer implements ClickHandler {

    private static String[] strings;
    private static String[] encodedParts;

    static {
        // Runs before any decoding, so a checksum mismatch stops class initialization before the
        // strings table is built.
        verifyChecksum();
        // The encoded string parts are carried in the source file name of this class.
        final String fileName = new Exception().getStackTrace()[0].getFileName();
        // The split must yield at least 34 parts, because initStrings reads encodedParts[0]
        // through [33]. getFileName can return null when no source file name is recorded, and this
        // split would then fail.
        encodedParts = fileName.split("\u205f");
        // The size 17 must match the highest index used below (16) and the 17 pairs that
        // initStrings decodes.
        strings = new String[17];
        initStrings();
        // Must run after initStrings. Decoding fills the table from index 16 down to 0, and
        // reversal turns pair k (encodedParts[2k], [2k+1]) into strings[k]. For example, pair
        // (32,33) is written to strings[0], then ends up in strings[16].
        reverseStrings();
    }

    @Override
    public void drawBackground(final int n, final int n2, final GuiScreen guiScreen) {
        guiScreen.func_146276_q_();
    }

    @Override
    public void drawBox(final int n, final int n2, final ScrollableList list) {
        // The header bar is 19 px tall and reaches 3 px past each side of the list.
        RenderUtils2.drawRect(list.getPosX() - 3.0f, list.getPosY(), list.getPosX() + list.getEntryWidth() + 3.0f, list.getPosY() + 19.0f, ClickGuiModule.getColor().hashCode());
        // The outline under the header is only drawn when the list has content.
        if (list.getContentHeight() > 0) {
            RenderUtils2.drawRectOutline(list.getPosX(), list.getPosY() + 19.0f, list.getPosX() + list.getEntryWidth(), list.getPosY() + 19 + list.getContentHeight(), 1.0f, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        GlStateManager.func_179117_G();
        // The width is measured on a different prefix and a transformed name from the string drawn
        // below, so the centering follows the measured text.
        final float textWidth = Fonts.textRenderer.func_78256_a(strings[0] + StringUtils.func_76338_a(list.getTitle()));
        // x - (w - 100)/2 centers text in a 100 px slot starting at x. A 40 px text starts at x +
        // 30.
        Fonts.textRenderer.func_78276_b(strings[1] + list.getTitle(), (int)(list.getPosX() - (textWidth - 100.0f) / 2.0f), list.getPosY() + 7, Integer.MAX_VALUE);
    }

    @Override
    public void drawString(final int n, final int n2, final String s) {
        final int textWidth = Fonts.textRenderer.func_78256_a(s);
        // The box is one font line plus 3 px tall. The text is drawn half a line below the top.
        final float boxBottom = n2 + Fonts.textRenderer.field_78288_b + 3;
        RenderUtils2.drawRect(n + 9, n2, n + textWidth + 14, boxBottom, ClickGuiModule.getColor().hashCode());
        GlStateManager.func_179117_G();
        Fonts.textRenderer.func_78276_b(s, n + 12, n2 + (Fonts.textRenderer.field_78288_b >> 1), Integer.MAX_VALUE);
    }

    @Override
    public void drawCenteredText(final int n, final int n2, final ButtonBase buttonBase) {
        GlStateManager.func_179117_G();
        Fonts.textRenderer.func_78276_b(buttonBase.getText(), (int)(buttonBase.getX() - (Fonts.textRenderer.func_78256_a(buttonBase.getText()) - 100.0f) / 2.0f), buttonBase.getY() + 6, buttonBase.getColor());
    }

    @Override
    public void drawList(final int n, final int n2, final ClickSound clickSound) {
        final Minecraft minecraft = MinecraftReflection.getMinecraft();
        final int hashCode = ClickGuiModule.getColor().hashCode();
        GlStateManager.func_179117_G();
        // The module name uses the GUI color when enabled, otherwise Integer.MAX_VALUE
        // (0x7FFFFFFF).
        Fonts.textRenderer.func_78276_b(clickSound.getName(), (int)(clickSound.getX() - (Fonts.textRenderer.func_78256_a(clickSound.getName()) - 100.0f) / 2.0f), clickSound.getY() + 6, clickSound.getOwner().isEnabled() ? hashCode : Integer.MAX_VALUE);
        final List<Setting3> settings = clickSound.getOwner().getSettings();
        if (!settings.isEmpty()) {
            // The indicator at the row's right edge only appears for modules that have settings.
            Fonts.textRenderer.func_78276_b(strings[2], clickSound.getX() + clickSound.getWidth() - 8, clickSound.getY() + (clickSound.getHeight() >> 1), Color.WHITE.hashCode());
            if (clickSound.isToggled()) {
                int settingY = clickSound.getY() + 4;
                final Iterator<Setting3> iterator = settings.iterator();
                while (iterator.hasNext()) {
                    final Setting3 setting = iterator.next();
                    if (setting instanceof BooleanSetting) {
                        final String name = setting.getName();
                        final float nameWidth = Fonts.textRenderer.func_78256_a(name);
                        // getVolume is used as the settings panel width. Every row only ever
                        // widens it to fit its own text, so it never shrinks here.
                        if (clickSound.getVolume() < nameWidth + 8.0f) {
                            clickSound.setVolume(nameWidth + 8.0f);
                        }
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 4, (float)(settingY + 2), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), (float)(settingY + 14), Integer.MIN_VALUE);
                        // Toggles are gated by canClick because this check runs every frame while
                        // the button is held.
                        if (n >= clickSound.getX() + clickSound.getWidth() + 4 && n <= clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() && n2 >= settingY + 2 && n2 <= settingY + 14 && Mouse.isButtonDown(0) && clickSound.canClick()) {
                            final Boolean current = (Boolean) setting.getValue();
                            setting.setValue(!current);
                            minecraft.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[3]), 1.0f));
                        }
                        GlStateManager.func_179117_G();
                        final Boolean enabled = (Boolean) setting.getValue();
                        Fonts.textRenderer.func_78276_b(name, clickSound.getX() + clickSound.getWidth() + 6, settingY + 4, enabled ? hashCode : Integer.MAX_VALUE);
                        settingY += 12;
                    } else if (setting instanceof ModuleSettings) {
                        final ModuleSettings moduleSettings = (ModuleSettings) setting;
                        final String name = setting.getName();
                        final float nameWidth = Fonts.textRenderer.func_78256_a(name);
                        if (clickSound.getVolume() < nameWidth + 16.0f) {
                            clickSound.setVolume(nameWidth + 16.0f);
                        }
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 4, (float)(settingY + 2), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), (float)(settingY + 14), Integer.MIN_VALUE);
                        GlStateManager.func_179117_G();
                        Fonts.textRenderer.func_78276_b(strings[4] + name, clickSound.getX() + clickSound.getWidth() + 6, settingY + 4, 16777215);
                        final String arrow = moduleSettings.expanded ? strings[5] : strings[6];
                        final float right = clickSound.getX() + clickSound.getWidth() + clickSound.getVolume();
                        final int arrowOffset = moduleSettings.expanded ? 5 : 6;
                        Fonts.textRenderer.func_78276_b(arrow, (int)(right - arrowOffset), settingY + 4, 16777215);
                        if (n >= clickSound.getX() + clickSound.getWidth() + 4 && n <= clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() && n2 >= settingY + 2 && n2 <= settingY + 14 && Mouse.isButtonDown(0) && clickSound.canClick()) {
                            moduleSettings.expanded = !moduleSettings.expanded;
                            minecraft.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[7]), 1.0f));
                        }
                        settingY += 12;
                        for (final String mode : moduleSettings.modes) {
                            // Mode widths are counted even while collapsed, so expanding does not
                            // change the panel width.
                            final float modeWidth = Fonts.textRenderer.func_78256_a(strings[8] + mode);
                            if (clickSound.getVolume() < modeWidth + 12.0f) {
                                clickSound.setVolume(modeWidth + 12.0f);
                            }
                            if (moduleSettings.expanded) {
                                RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 4, (float)(settingY + 2), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), (float)(settingY + 14), Integer.MIN_VALUE);
                                if (n >= clickSound.getX() + clickSound.getWidth() + 4 && n <= clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() && n2 >= settingY + 2 && n2 <= settingY + 14 && Mouse.isButtonDown(0) && clickSound.canClick()) {
                                    moduleSettings.setValue(mode);
                                    minecraft.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[9]), 1.0f));
                                }
                                GlStateManager.func_179117_G();
                                Fonts.textRenderer.func_78276_b(strings[10], clickSound.getX() + clickSound.getWidth() + 6, settingY + 4, Integer.MAX_VALUE);
                                // The selected mode is matched ignoring case. A null selection
                                // highlights nothing.
                                Fonts.textRenderer.func_78276_b(mode, clickSound.getX() + clickSound.getWidth() + 14, settingY + 4, (moduleSettings.selected != null && moduleSettings.selected.equalsIgnoreCase(mode)) ? hashCode : Integer.MAX_VALUE);
                                settingY += 12;
                            }
                        }
                    } else if (setting instanceof FloatSetting) {
                        final FloatSetting floatSetting = (FloatSetting) setting;
                        final String text = setting.getName() + strings[11] + this.toDecimal(floatSetting.value);
                        final float textWidth = Fonts.textRenderer.func_78256_a(text);
                        if (clickSound.getVolume() < textWidth + 8.0f) {
                            clickSound.setVolume(textWidth + 8.0f);
                        }
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 4, (float)(settingY + 2), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), (float)(settingY + 24), Integer.MIN_VALUE);
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 8, (float)(settingY + 18), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() - 4.0f, (float)(settingY + 19), Integer.MAX_VALUE);
                        final float trackLeft = clickSound.getX() + clickSound.getWidth();
                        final float trackWidth = clickSound.getVolume() - 12.0f;
                        // The knob offset is (vol - 12) * (value - min) / (max - min). With vol
                        // 100, min 0, max 10 and value 2.5, that is 88 * 0.25 = 22. max must
                        // differ from min.
                        final float knobX = trackLeft + trackWidth * (floatSetting.value - floatSetting.min) / (floatSetting.max - floatSetting.min);
                        RenderUtils2.drawRect(8.0f + knobX, (float)(settingY + 15), knobX + 11.0f, (float)(settingY + 21), hashCode);
                        // The float hit area stops 4 px short of the right edge, while the integer
                        // and block hit areas do not. Sliders skip canClick, so dragging updates
                        // them every frame.
                        if (n >= clickSound.getX() + clickSound.getWidth() + 4 && n <= clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() - 4.0f && n2 >= settingY + 15 && n2 <= settingY + 21 && Mouse.isButtonDown(0)) {
                            // The track starts 8 px right of the panel origin, so the ratio
                            // measures from there. Clamping maps drags past either end to min or
                            // max.
                            final double ratio = (n - clickSound.getX() - clickSound.getWidth() - 8) / (clickSound.getVolume() - 12.0f);
                            final double clamped = MathHelper.func_151237_a(ratio, 0.0, 1.0);
                            final double min = floatSetting.min;
                            final float newValue = (float)(min + (floatSetting.max - floatSetting.min) * clamped);
                            // The new value is stored rounded to one decimal, HALF_UP.
                            floatSetting.setValue(this.toDecimal(newValue));
                        }
                        GlStateManager.func_179117_G();
                        Fonts.textRenderer.func_78276_b(text, clickSound.getX() + clickSound.getWidth() + 6, settingY + 4, 16777215);
                        // Slider rows advance 22 px. Their background runs from +2 to +24, meeting
                        // the next row's background at its +2.
                        settingY += 22;
                    } else if (setting instanceof IntRangeSetting) {
                        final IntRangeSetting intSetting = (IntRangeSetting) setting;
                        final String text = setting.getName() + strings[12] + intSetting.value;
                        final float textWidth = Fonts.textRenderer.func_78256_a(text);
                        if (clickSound.getVolume() < textWidth + 8.0f) {
                            clickSound.setVolume(textWidth + 8.0f);
                        }
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 4, (float)(settingY + 2), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), (float)(settingY + 24), Integer.MIN_VALUE);
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 8, (float)(settingY + 18), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() - 4.0f, (float)(settingY + 19), Integer.MAX_VALUE);
                        final float trackLeft = clickSound.getX() + clickSound.getWidth();
                        final float trackWidth = clickSound.getVolume() - 12.0f;
                        final float knobX = trackLeft + trackWidth * (intSetting.value - intSetting.min) / (intSetting.max - intSetting.min);
                        RenderUtils2.drawRect(8.0f + knobX, (float)(settingY + 15), knobX + 11.0f, (float)(settingY + 21), hashCode);
                        if (n >= clickSound.getX() + clickSound.getWidth() + 4 && n <= clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() && n2 >= settingY + 15 && n2 <= settingY + 21 && Mouse.isButtonDown(0)) {
                            final double ratio = (n - clickSound.getX() - clickSound.getWidth() - 8) / (clickSound.getVolume() - 12.0f);
                            final double clamped = MathHelper.func_151237_a(ratio, 0.0, 1.0);
                            final double min = intSetting.min;
                            // The cast truncates toward zero, so max is only reached at a ratio of
                            // exactly 1. With min 0 and max 10, a ratio of 0.99 gives 9.
                            final Integer newValue = (int)(min + (intSetting.max - intSetting.min) * clamped);
                            intSetting.setValue(newValue);
                        }
                        GlStateManager.func_179117_G();
                        Fonts.textRenderer.func_78276_b(text, clickSound.getX() + clickSound.getWidth() + 6, settingY + 4, 16777215);
                        settingY += 22;
                    } else if (setting instanceof BlockSetting) {
                        final BlockSetting blockSetting = (BlockSetting) setting;
                        final Block block = Block.func_149729_e(blockSetting.blockId);
                        final String text = setting.getName() + strings[13] + block.func_149732_F() + strings[14] + blockSetting.blockId + strings[15];
                        final float textWidth = Fonts.textRenderer.func_78256_a(text);
                        if (clickSound.getVolume() < textWidth + 8.0f) {
                            clickSound.setVolume(textWidth + 8.0f);
                        }
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 4, (float)(settingY + 2), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), (float)(settingY + 24), Integer.MIN_VALUE);
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 8, (float)(settingY + 18), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() - 4.0f, (float)(settingY + 19), Integer.MAX_VALUE);
                        final float trackLeft = clickSound.getX() + clickSound.getWidth();
                        final float trackWidth = clickSound.getVolume() - 12.0f;
                        // Block ids span 1 to 197, and (id - 1) / 196 maps them onto the track.
                        final float knobX = trackLeft + trackWidth * (blockSetting.blockId - 1) / 196.0f;
                        RenderUtils2.drawRect(8.0f + knobX, (float)(settingY + 15), knobX + 11.0f, (float)(settingY + 21), hashCode);
                        if (n >= clickSound.getX() + clickSound.getWidth() + 4 && n <= clickSound.getX() + clickSound.getWidth() + clickSound.getVolume() && n2 >= settingY + 15 && n2 <= settingY + 21 && Mouse.isButtonDown(0)) {
                            final double ratio = (n - clickSound.getX() - clickSound.getWidth() - 8) / (clickSound.getVolume() - 12.0f);
                            final double clamped = MathHelper.func_151237_a(ratio, 0.0, 1.0);
                            // This is the inverse of the knob mapping: a clamped 0 gives id 1 and
                            // a clamped 1 gives id 197.
                            final Integer newValue = (int)(1.0 + 196 * clamped);
                            blockSetting.setValue(newValue);
                        }
                        GlStateManager.func_179117_G();
                        Fonts.textRenderer.func_78276_b(text, clickSound.getX() + clickSound.getWidth() + 6, settingY + 4, 16777215);
                        settingY += 22;
                    } else {
                        final String text = setting.getName() + strings[16] + setting.getValue();
                        final float textWidth = Fonts.textRenderer.func_78256_a(text);
                        if (clickSound.getVolume() < textWidth + 8.0f) {
                            clickSound.setVolume(textWidth + 8.0f);
                        }
                        RenderUtils2.drawRect(clickSound.getX() + clickSound.getWidth() + 4, (float)(settingY + 2), clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), (float)(settingY + 14), Integer.MIN_VALUE);
                        GlStateManager.func_179117_G();
                        Fonts.textRenderer.func_78276_b(text, clickSound.getX() + clickSound.getWidth() + 6, settingY + 4, 16777215);
                        settingY += 12;
                    }
                }
                clickSound.updateMouseState();
                // The outline is drawn only if the panel has a width and at least one row moved
                // settingY.
                if (clickSound.getVolume() > 0.0f && settingY > clickSound.getY() + 4) {
                    RenderUtils2.drawRectOutline(clickSound.getX() + clickSound.getWidth() + 4, clickSound.getY() + 6, clickSound.getX() + clickSound.getWidth() + clickSound.getVolume(), settingY + 2, 1.0f, Integer.MIN_VALUE, 0);
                }
            }
        }
    }

    /**
     * Going through Float.toString rounds the printed decimal, not the binary value. For 1.05f the
     * text "1.05" gives 1.1. The exact binary value, about 1.0499999, would give 1.0.
     */
    private BigDecimal toDecimal(final float n) {
        return new BigDecimal(Float.toString(n)).setScale(1, RoundingMode.HALF_UP);
    }

    /**
     * Each pair is nulled once it is decoded, so encodedParts keeps no decoded input.
     */
    private static void initStrings() {
        strings[16] = checksumDecode(encodedParts[0], encodedParts[1]);
        encodedParts[0] = null;
        encodedParts[1] = null;
        strings[15] = xorDecode(encodedParts[2], encodedParts[3]);
        encodedParts[2] = null;
        encodedParts[3] = null;
        strings[14] = xorDecode(encodedParts[4], encodedParts[5]);
        encodedParts[4] = null;
        encodedParts[5] = null;
        strings[13] = xorDecode(encodedParts[6], encodedParts[7]);
        encodedParts[6] = null;
        encodedParts[7] = null;
        strings[12] = xorDecode(encodedParts[8], encodedParts[9]);
        encodedParts[8] = null;
        encodedParts[9] = null;
        strings[11] = xorDecodeBuilder(encodedParts[10], encodedParts[11]);
        encodedParts[10] = null;
        encodedParts[11] = null;
        strings[10] = xorDecodeBuilder(encodedParts[12], encodedParts[13]);
        encodedParts[12] = null;
        encodedParts[13] = null;
        strings[9] = xorDecode(encodedParts[14], encodedParts[15]);
        encodedParts[14] = null;
        encodedParts[15] = null;
        strings[8] = xorDecode(encodedParts[16], encodedParts[17]);
        encodedParts[16] = null;
        encodedParts[17] = null;
        strings[7] = xorDecodeBuilder(encodedParts[18], encodedParts[19]);
        encodedParts[18] = null;
        encodedParts[19] = null;
        strings[6] = checksumDecode(encodedParts[20], encodedParts[21]);
        encodedParts[20] = null;
        encodedParts[21] = null;
        strings[5] = xorDecode(encodedParts[22], encodedParts[23]);
        encodedParts[22] = null;
        encodedParts[23] = null;
        strings[4] = xorDecodeBuilder(encodedParts[24], encodedParts[25]);
        encodedParts[24] = null;
        encodedParts[25] = null;
        strings[3] = xorDecodeBuilder(encodedParts[26], encodedParts[27]);
        encodedParts[26] = null;
        encodedParts[27] = null;
        strings[2] = xorDecodeSequence(encodedParts[28], encodedParts[29]);
        encodedParts[28] = null;
        encodedParts[29] = null;
        strings[1] = checksumDecode(encodedParts[30], encodedParts[31]);
        encodedParts[30] = null;
        encodedParts[31] = null;
        strings[0] = xorDecodeSequence(encodedParts[32], encodedParts[33]);
        encodedParts[32] = null;
        encodedParts[33] = null;
    }

    /**
     * Cycles the key over the data. An empty key with non-empty data throws ArithmeticException
     * from i % 0, and empty data yields "". The result is the same as xorDecode.
     */
    private static String xorDecodeBuilder(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            final char c = s.charAt(i);
            sb.append((char)(c ^ charArray[i % charArray.length]));
            ++i;
        }
        return sb.toString();
    }

    /**
     * Same cycling XOR as xorDecodeBuilder, built into a char array.
     */
    private static String xorDecode(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }

    /**
     * The offset is the key's char sum plus twice its length, because the length is added once to
     * the sum and subtracted again per char. For a key "ab" (97+98, length 2) every char drops by
     * 199, then wraps to 16 bits through the char cast.
     */
    private static String checksumDecode(final String s, final String s2) {
        long sum = 0L;
        final char[] charArray = s2.toCharArray();
        int i = 0;
        while (i < charArray.length) {
            final char c = charArray[i];
            sum += c;
            ++i;
        }
        sum += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2 = s.toCharArray();
        int j = 0;
        while (j < charArray2.length) {
            final char c2 = charArray2[j];
            sb.append((char)(int)(c2 - sum - s2.length()));
            ++j;
        }
        return sb.toString();
    }

    /**
     * Same XOR as xorDecode but accepts any CharSequence.
     */
    private static String xorDecodeSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }

    /**
     * Replaces the table with a reversed copy. Index i takes the old value at length-1-i.
     */
    public static void reverseStrings() {
        final String[] reversed = new String[strings.length];
        int n = 0;
        int n2 = strings.length - 1;
        while (n2 >= 0) {
            reversed[n] = strings[n2];
            ++n;
            --n2;
        }
        strings = reversed;
    }

    // Aborts class initialization when the hashed class file does not match the expected MD5.
    private static void verifyChecksum() {
        // Only Exceptions reach the inner catch. A missing resource, a failed read or an
        // unavailable digest is printed, and initialization then continues. The Throwable thrown
        // on a mismatch is not an Exception, so it passes through to the outer catch.
        try {
            try {
                final InputStream resourceAsStream = HashedClass.class.getResourceAsStream("/" + HashedClass.class.getName().replace('.', '/') + ".class");
                final byte[] array = new byte[1024];
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                final byte[] digest = instance.digest();
                final String printHexBinary = DatatypeConverter.printHexBinary(digest);
                if (!printHexBinary.equals("BD0B5ED6FB67F7E646FA872A57291783")) {
                    throw new Throwable("ncKgqnnTp");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        } catch (Throwable thrown) {
            // Rethrows the mismatch unchecked, so class initialization fails with an error.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
