/*
 * Base for client-only screen elements that are placed relative to an anchor on the scaled screen.
 * Subclasses supply the init, update, click, key and hover handling, while this class holds size,
 * visibility, scale and an offset whose meaning depends on the anchor. getPosition turns anchor
 * plus offset into absolute coordinates, and setAnchoredX/Y do the reverse, storing an absolute
 * coordinate as an offset. setAnchor must be called before any of these three, since they read the
 * anchor directly.
 */
package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public abstract class Widget {

    public int width, height;
    /**
     * Offsets are measured from the anchored edge: added from the left/top or centre, subtracted
     * from the right/bottom.
     */
    private int offsetX, offsetY;

    private float scale = 1F;

    public boolean visible;

    private Anchor anchor;

    public abstract void onInit();

    public abstract void onUpdate();

    public abstract void onMouseClicked(int mouseX, int mouseY, int button);

    public abstract void onKeyTyped(char typedChar, int keyCode);

    public abstract boolean isHovered(int mouseX, int mouseY);

    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Setters return this so configuration calls can be chained.
     */
    public Widget setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public Widget setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public Widget setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public float getScale() {
        return scale;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public Widget setAnchor(Anchor anchor) {
        this.anchor = anchor;
        return this;
    }

    // Screen position {x, y} resolved from the anchor and the stored offsets
    public int[] getPosition() {
        // A fresh ScaledResolution each call keeps the result tied to the current resolution
        // rather than a cached one.
        ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x());
        int[] position = new int[2];

        // Example: with func_78326_a() = 400 and offsetX = 10, LEFT gives 10, CENTER gives 200 +
        // 10 = 210, RIGHT gives 390; an odd 401 halves to 200 via the shift.
        position[0] = anchor.getHorizontal() == Anchor.HorizontalAnchor.RIGHT ? resolution.func_78326_a() - offsetX
                                                                              : (anchor.getHorizontal() == Anchor.HorizontalAnchor.CENTER
                                                                                 ? (resolution.func_78326_a() >> 1) + offsetX
                                                                                 : offsetX);
        position[1] = anchor.getVertical() == Anchor.VerticalAnchor.BOTTOM ? resolution.func_78328_b() - offsetY
                                                                           : (anchor.getVertical() == Anchor.VerticalAnchor.CENTER
                                                                              ? (resolution.func_78328_b() >> 1) + offsetY
                                                                              : offsetY);
        return position;
    }

    /**
     * Inverts getPosition for the current anchor: passing 390 under RIGHT with width 400 stores
     * 10, which getPosition turns back into 390.
     */
    public Widget setAnchoredX(int offsetX) {
        ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x());
        Anchor.HorizontalAnchor horizontal = anchor.getHorizontal();

        switch (horizontal) {
            case LEFT:
                this.offsetX = offsetX;
                break;

            case CENTER:
                // Subtracting half the extent undoes the centre addition in getPosition, so points
                // left of centre give a negative offset.
                this.offsetX = offsetX - (resolution.func_78326_a() >> 1);
                break;

            case RIGHT:
                this.offsetX = resolution.func_78326_a() - offsetX;
                break;
        }
        return this;
    }

    public Widget setAnchoredY(int offsetY) {
        ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x());
        Anchor.VerticalAnchor vertical = anchor.getVertical();

        switch (vertical) {
            case TOP:
                this.offsetY = offsetY;
                break;

            case CENTER:
                this.offsetY = offsetY - (resolution.func_78328_b() >> 1);
                break;

            case BOTTOM:
                // Same mirrored subtraction as the horizontal RIGHT case, measured up from the
                // bottom.
                this.offsetY = resolution.func_78328_b() - offsetY;
                break;
        }
        return this;
    }
}
