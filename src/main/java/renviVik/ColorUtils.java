package renviVik;

import java.awt.Color;

/** Colour helpers: a rainbow colour that moves with the time. */
public class ColorUtils {
    /** The rainbow colour now, shifted by the given nanoseconds. */
    public static Color rainbow(long offset) {
        float hue = ((System.nanoTime() + offset) / 10_000_000_000.0F) % 1.0F;
        return Color.getHSBColor(hue, 0.8F, 1.0F);
    }

    public static Color rainbow() {
        return rainbow(0L);
    }

    /** The rainbow colour now with the given alpha (0 to 1). */
    public static Color rainbow(float alpha) {
        Color c = rainbow();
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(alpha * 255.0F));
    }

    public static Color getRainbowColor() {
        return rainbow();
    }
}
