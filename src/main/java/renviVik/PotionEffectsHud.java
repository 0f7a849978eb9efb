/*
 * Draws the active potion effects as a right-aligned column that grows upward from the widget
 * position, one coloured label per effect, and remembers the column's bounds for hover tests.
 * onInit does all the layout and drawing. Each label is built from the I18n text of the potion's
 * func_76393_a, an amplifier suffix and the text from Potion.func_76389_a, and its colour is
 * chosen by matching the effect name. Label fragments and match keys come from the static strings
 * table. Class initialisation fills that table by splitting the source file name into 72 parts,
 * turning each pair into one string and then reversing the order.
 */
package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/**
 * left and bottom are written only by onInit and read by isHovered, so hover tests always reflect
 * the most recent onInit call.
 */
public class PotionEffectsHud extends Widget {

	private FontRenderer fontRenderer;
	/**
	 * Its enabled flag is passed as the last argument of every text draw call, and isShadowEnabled
	 * reports that same flag.
	 */
	private final BooleanSetting config;

	private int left;
	/**
	 * Lines are stacked upward, so bottom ends up holding the smallest y of the column rather than
	 * the largest.
	 */
	private int bottom;

	public PotionEffectsHud() {
		this.fontRenderer = Fonts.textRenderer;
		// strings[0] is already filled here because the static block runs before any instance can
		// be created.
		this.config = new BooleanSetting(strings[0], true);
	}

	@Override
	public void onInit() {
		int[] pos = getPosition();
		int lastY = pos[1];

		int width = 0;
		// Each effect is drawn one font height above the previous one, starting at pos[1].
		for(PotionEffect potionEffect : Minecraft.func_71410_x().field_71439_g.func_70651_bq()) {
			Potion potion = Potion.field_76425_a[potionEffect.func_76456_a()];
			String effectInfo = I18n.func_135052_a(potion.func_76393_a());
			// Amplifiers 1 to 9 pick their own suffix. Anything from 10 up shares strings[10], and
			// every other value takes strings[11].
			if(potionEffect.func_76458_c() == 1) {
				effectInfo += strings[1];
			}else if(potionEffect.func_76458_c() == 2) {
				effectInfo += strings[2];
			}else if(potionEffect.func_76458_c() == 3) {
				effectInfo += strings[3];
			}else if(potionEffect.func_76458_c() == 4) {
				effectInfo += strings[4];
			}else if(potionEffect.func_76458_c() == 5) {
				effectInfo += strings[5];
			}else if(potionEffect.func_76458_c() == 6) {
				effectInfo += strings[6];
			}else if(potionEffect.func_76458_c() == 7) {
				effectInfo += strings[7];
			}else if(potionEffect.func_76458_c() == 8) {
				effectInfo += strings[8];
			}else if(potionEffect.func_76458_c() == 9) {
				effectInfo += strings[9];
			}else if(potionEffect.func_76458_c() >= 10) {
				effectInfo += strings[10];
			}else {
				effectInfo += strings[11];
			}
			// strings[12] separates the amplifier suffix from the Potion.func_76389_a text.
			effectInfo += strings[12] + Potion.func_76389_a(potionEffect);

			int color;
			String effectName = potionEffect.func_76453_d();
			// The first matching key wins, so order matters only if two keys are equal; two
			// different keys (17 and 31) share the same colour value.
			if(effectName.equals(strings[13])) {
				color = -16777216;
			}else if(effectName.equals(strings[14])) {
				color = -9868951;
			}else if(effectName.equals(strings[15])) {
				color = -16728065;
			}else if(effectName.equals(strings[16])) {
				color = -11179217;
			}else if(effectName.equals(strings[17])) {
				color = -5658199;
			}else if(effectName.equals(strings[18])) {
				color = -1146130;
			}else if(effectName.equals(strings[19])) {
				color = -14513374;
			}else if(effectName.equals(strings[20])) {
				color = -6737204;
			}else if(effectName.equals(strings[21])) {
				color = -7876870;
			}else if(effectName.equals(strings[22])) {
				color = -16741493;
			}else if(effectName.equals(strings[23])) {
				color = -5374161;
			}else if(effectName.equals(strings[24])) {
				color = -9404272;
			}else if(effectName.equals(strings[25])) {
				color = -16744448;
			}else if(effectName.equals(strings[26])) {
				color = -65536;
			}else if(effectName.equals(strings[27])) {
				color = -3730043;
			}else if(effectName.equals(strings[28])) {
				color = -29696;
			}else if(effectName.equals(strings[29])) {
				color = -40121;
			}else if(effectName.equals(strings[30])) {
				color = -989556;
			}else if(effectName.equals(strings[31])) {
				color = -5658199;
			}else if(effectName.equals(strings[32])) {
				color = -7667712;
			}else if(effectName.equals(strings[33])) {
				color = -5192482;
			}else if(effectName.equals(strings[34])) {
				color = -8355712;
			}else if(effectName.equals(strings[35])) {
				color = -23296;
			}else {
				// Any effect name matched by none of strings[13] to strings[35] falls back to
				// Integer.MIN_VALUE.
				color = Integer.MIN_VALUE;
			}

			width = Math.max(width, this.fontRenderer.func_78256_a(effectInfo));
			// Subtracting the label width from pos[0] right-aligns every line on pos[0].
			this.fontRenderer.func_175065_a(effectInfo, pos[0] - this.fontRenderer.func_78256_a(effectInfo), lastY, color, this.config.enabled);
			lastY -= this.fontRenderer.field_78288_b;
		}

		// With no effects, width would stay 0, so a 40-pixel placeholder keeps the box visible and
		// hoverable.
		width = width == 0 ? 40 : width;
		// No line was drawn, so lastY is moved up 10 pixels to give the empty box some height.
		if(pos[1] == lastY) {
			lastY = pos[1] - 10;
		}

		// Example with pos (100, 200), font height 9 and two labels 50 and 70 wide: lines are
		// drawn at y 200 and 191, lastY ends at 182, left = 30 and bottom = 182 + 9 - 2 = 189.
		// With no effects: left = 60 and bottom = 190 + 9 - 2 = 197.
		this.left = pos[0] - width;
		this.bottom = lastY + this.fontRenderer.field_78288_b - 2;

		// The outline appears only while a ModuleGuiScreen is open and uses the same bounds that
		// isHovered tests.
		if(Minecraft.func_71410_x().field_71462_r instanceof ModuleGuiScreen) {
			RenderUtils2.drawRectOutline(pos[0] + 2.0F, pos[1] + this.fontRenderer.field_78288_b, left - 2.0F, bottom, 3.0F, Integer.MIN_VALUE, 0);
		}
	}

	/**
	 * Nothing runs per update; all layout work happens in onInit.
	 */
	@Override
	public void onUpdate() {
	}

	@Override
	public void onMouseClicked(int mouseX, int mouseY, int mouseButton) {
	}

	@Override
	public void onKeyTyped(char typedChar, int keyCode) {
	}

	@Override
	public boolean isHovered(int mouseX, int mouseY) {
		int[] pos = getPosition();
		// The box runs from left - 2 to pos[0] + 2 in x and from bottom to pos[1] plus one font
		// height in y, so for the example in onInit the hit area is x 28..102 and y 189..209.
		return mouseX <= pos[0] + 2 && mouseY <= pos[1] + this.fontRenderer.field_78288_b && mouseX >= this.left - 2 && mouseY >= this.bottom;
	}

	public FontRenderer getFontRenderer() {
		return fontRenderer;
	}

	/**
	 * Returns this for chaining; the new renderer is used for measuring from the next onInit,
	 * while isHovered uses its line height at once.
	 */
	public PotionEffectsHud setFontRenderer(FontRenderer fontRenderer) {
		this.fontRenderer = fontRenderer;
		return this;
	}

	public boolean isShadowEnabled() {
		return this.config.enabled;
	}

	/**
	 * Writes through to config, so the next onInit draws with the new flag.
	 */
	public PotionEffectsHud setShadowEnabled(boolean shadowEnabled) {
		this.config.setValue(shadowEnabled);
		return this;

	}

	/**
	 * Holds 36 entries once the static block has finished; index k is built from tempStrings parts
	 * 2k and 2k+1.
	 */
	private static String[] strings;

	// Encoded string pairs are read from the source file name of this class
	private static String[] tempStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");

	/**
	 * Part pair (2k, 2k+1) goes into strings[35 - k], and both parts are set to null right after
	 * use. Fewer than 72 parts throws ArrayIndexOutOfBoundsException during class initialisation.
	 */
	private static void decodeStrings() {
		strings[35] = decodeOffset(tempStrings[0], tempStrings[1]);
		tempStrings[0] = null;
		tempStrings[1] = null;
		strings[34] = xorCharSequences(tempStrings[2], tempStrings[3]);
		tempStrings[2] = null;
		tempStrings[3] = null;

		strings[33] = xorWithKey(tempStrings[4], tempStrings[5]);
		tempStrings[4] = null;
		tempStrings[5] = null;
		strings[32] = xorWithKey(tempStrings[6], tempStrings[7]);
		tempStrings[6] = null;
		tempStrings[7] = null;

		strings[31] = xorWithKey(tempStrings[8], tempStrings[9]);
		tempStrings[8] = null;
		tempStrings[9] = null;
		strings[30] = decodeOffset(tempStrings[10], tempStrings[11]);
		tempStrings[10] = null;
		tempStrings[11] = null;

		strings[29] = xorWithKey(tempStrings[12], tempStrings[13]);
		tempStrings[12] = null;
		tempStrings[13] = null;
		strings[28] = xorCharSequences(tempStrings[14], tempStrings[15]);
		tempStrings[14] = null;
		tempStrings[15] = null;

		strings[27] = decodeOffset(tempStrings[16], tempStrings[17]);
		tempStrings[16] = null;
		tempStrings[17] = null;
		strings[26] = xorStrings(tempStrings[18], tempStrings[19]);
		tempStrings[18] = null;
		tempStrings[19] = null;

		strings[25] = xorWithKey(tempStrings[20], tempStrings[21]);
		tempStrings[20] = null;
		tempStrings[21] = null;
		strings[24] = xorCharSequences(tempStrings[22], tempStrings[23]);
		tempStrings[22] = null;
		tempStrings[23] = null;

		strings[23] = xorCharSequences(tempStrings[24], tempStrings[25]);
		tempStrings[24] = null;
		tempStrings[25] = null;
		strings[22] = xorCharSequences(tempStrings[26], tempStrings[27]);
		tempStrings[26] = null;
		tempStrings[27] = null;

		strings[21] = xorCharSequences(tempStrings[28], tempStrings[29]);
		tempStrings[28] = null;
		tempStrings[29] = null;
		strings[20] = xorCharSequences(tempStrings[30], tempStrings[31]);
		tempStrings[30] = null;
		tempStrings[31] = null;

		strings[19] = xorWithKey(tempStrings[32], tempStrings[33]);
		tempStrings[32] = null;
		tempStrings[33] = null;
		strings[18] = decodeOffset(tempStrings[34], tempStrings[35]);
		tempStrings[34] = null;
		tempStrings[35] = null;

		strings[17] = xorCharSequences(tempStrings[36], tempStrings[37]);
		tempStrings[36] = null;
		tempStrings[37] = null;
		strings[16] = xorStrings(tempStrings[38], tempStrings[39]);
		tempStrings[38] = null;
		tempStrings[39] = null;

		strings[15] = xorStrings(tempStrings[40], tempStrings[41]);
		tempStrings[40] = null;
		tempStrings[41] = null;
		strings[14] = xorWithKey(tempStrings[42], tempStrings[43]);
		tempStrings[42] = null;
		tempStrings[43] = null;

		strings[13] = decodeOffset(tempStrings[44], tempStrings[45]);
		tempStrings[44] = null;
		tempStrings[45] = null;
		strings[12] = xorWithKey(tempStrings[46], tempStrings[47]);
		tempStrings[46] = null;
		tempStrings[47] = null;

		strings[11] = xorWithKey(tempStrings[48], tempStrings[49]);
		tempStrings[48] = null;
		tempStrings[49] = null;
		strings[10] = xorCharSequences(tempStrings[50], tempStrings[51]);
		tempStrings[50] = null;
		tempStrings[51] = null;

		strings[9] = xorCharSequences(tempStrings[52], tempStrings[53]);
		tempStrings[52] = null;
		tempStrings[53] = null;
		strings[8] = xorStrings(tempStrings[54], tempStrings[55]);
		tempStrings[54] = null;
		tempStrings[55] = null;

		strings[7] = decodeOffset(tempStrings[56], tempStrings[57]);
		tempStrings[56] = null;
		tempStrings[57] = null;
		strings[6] = xorWithKey(tempStrings[58], tempStrings[59]);
		tempStrings[58] = null;
		tempStrings[59] = null;

		strings[5] = xorStrings(tempStrings[60], tempStrings[61]);
		tempStrings[60] = null;
		tempStrings[61] = null;
		strings[4] = xorCharSequences(tempStrings[62], tempStrings[63]);
		tempStrings[62] = null;
		tempStrings[63] = null;

		strings[3] = decodeOffset(tempStrings[64], tempStrings[65]);
		tempStrings[64] = null;
		tempStrings[65] = null;
		strings[2] = xorStrings(tempStrings[66], tempStrings[67]);
		tempStrings[66] = null;
		tempStrings[67] = null;

		strings[1] = decodeOffset(tempStrings[68], tempStrings[69]);
		tempStrings[68] = null;
		tempStrings[69] = null;
		strings[0] = xorCharSequences(tempStrings[70], tempStrings[71]);
		tempStrings[70] = null;
		tempStrings[71] = null;
	}

	/**
	 * XORs each char of s1 with the key char at i modulo the key length, so the output is as long
	 * as s1. For example, i = 4 with a 3-char key uses key index 1. An empty key throws
	 * ArithmeticException from the modulo.
	 */
	private static String xorStrings(String s1, String s2) {
		char[] s2Chars = s2.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < s1.length(); i++) {
            char c = s1.charAt(i);
            result.append((char) (c ^ s2Chars[i % s2Chars.length]));
        }
        return result.toString();
    }
	
	/**
	 * Gives the same result as xorStrings but builds it in a char array; the key cycles the same
	 * way.
	 */
	private static String xorWithKey(String k1, String k2) {
        char[] k1Chars = k1.toCharArray();
        char[] k2Chars = k2.toCharArray();
        char[] result = new char[k1Chars.length];
        for (int i = 0; i < k1Chars.length; i++) {
            result[i] = (char) (k1Chars[i] ^ k2Chars[i % k2Chars.length]);
        }
        return new String(result);
    }
	
	/**
	 * The offset is subtracted twice over in effect. For offset "AB", sum = 65 + 66 + 2 = 133, and
	 * each char is then lowered by 133 + 2 = 135, so 200 becomes 65. The char cast wraps results
	 * modulo 65536.
	 */
	private static String decodeOffset(String message, String offset) {
        long sum = 0;
        for (char c : offset.toCharArray()) {
            sum += c;
        }
        sum += offset.length();

        StringBuilder decoded = new StringBuilder();

        for (char c : message.toCharArray()) {
            char dc = (char) (c - sum - offset.length());
            decoded.append(dc);
        }

        return decoded.toString();
    }
	
	/**
	 * Accepts any CharSequence but otherwise matches xorWithKey, with the same key cycling and the
	 * same empty-key exception.
	 */
	private static String xorCharSequences(CharSequence s1, CharSequence s2) {
		char[] s1Chars = s1.toString().toCharArray(); 
        char[] s2Chars = s2.toString().toCharArray(); 
        char[] result = new char[s1Chars.length];
        for (int i = 0; i < s1Chars.length; i++) {
            result[i] = (char) (s1Chars[i] ^ s2Chars[i % s2Chars.length]);
        }
        return new String(result);
    }
	
	// Reverses the order of the decoded strings
	public static void initStrings() {
        // Afterwards strings[i] holds what decodeStrings wrote to index 35 - i. The method is
        // public, and each further call flips the order back again.
        String[] realStrings = new String[strings.length];
        int index = 0;
        for (int i = realStrings.length - 1; i >= 0; i--) {
            realStrings[index++] = strings[i];
        }
        strings = realStrings;
    }

	static {
		// Static initialisers run in textual order, so tempStrings is already split when this
		// block runs, and decoding must come before reversing.
		strings = new String[36];
		decodeStrings();
		initStrings();
	}
}
