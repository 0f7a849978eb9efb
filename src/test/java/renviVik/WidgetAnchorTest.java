/*
 * Tests how a widget's anchor turns its offsets into a position on the scaled screen. Offsets
 * count inward from the anchored side: right and bottom subtract from the scaled width and height,
 * center adds to the middle, and left and top use the offsets as they are.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class WidgetAnchorTest {

    // 854 x 480 scales by 2 to 427 x 240.
    private final Minecraft mc = new Minecraft();

    private static Widget placed(Anchor.HorizontalAnchor h, Anchor.VerticalAnchor v) {
        // The keys element as ServerListener places it: 8 in from the right, 57 up from the bottom.
        return new ActionBuilder().setOffsetX(8).setOffsetY(57).setAnchor(new Anchor(h, v));
    }

    @Test
    void offsetsAreMeasuredFromTheAnchoredEdgeOrMiddle() {
        // 427 - 8 = 419 and 240 - 57 = 183.
        assertArrayEquals(new int[]{419, 183}, placed(Anchor.HorizontalAnchor.RIGHT, Anchor.VerticalAnchor.BOTTOM).getPosition());
        // The middle is half the scaled size: 213 + 8 = 221 and 120 + 57 = 177.
        assertArrayEquals(new int[]{221, 177}, placed(Anchor.HorizontalAnchor.CENTER, Anchor.VerticalAnchor.CENTER).getPosition());
        assertArrayEquals(new int[]{8, 57}, placed(Anchor.HorizontalAnchor.LEFT, Anchor.VerticalAnchor.TOP).getPosition());
    }

    @Test
    void changingTheAnchorTheWayTheEditorDoesKeepsThePlace() {
        Widget widget = placed(Anchor.HorizontalAnchor.RIGHT, Anchor.VerticalAnchor.BOTTOM);
        for (Anchor.HorizontalAnchor h : Anchor.HorizontalAnchor.values()) {
            for (Anchor.VerticalAnchor v : Anchor.VerticalAnchor.values()) {
                int[] position = widget.getPosition();
                widget.getAnchor().setHorizontal(h);
                widget.getAnchor().setVertical(v);
                // setAnchoredX and setAnchoredY recompute the offsets from an absolute point under
                // the new anchor, so the position stays at 419, 183 whatever the anchor.
                widget.setAnchoredX(position[0]).setAnchoredY(position[1]);
                assertArrayEquals(new int[]{419, 183}, widget.getPosition(), h + " " + v);
            }
        }
        // Under CENTER the offset is taken from the middle, 213 for a width of 427.
        widget.getAnchor().setHorizontal(Anchor.HorizontalAnchor.CENTER);
        assertEquals(419 - 213, widget.setAnchoredX(419).getOffsetX());
    }

    @Test
    void aRightAnchoredElementFollowsTheEdgeWhenTheWindowGrows() {
        Widget widget = placed(Anchor.HorizontalAnchor.RIGHT, Anchor.VerticalAnchor.BOTTOM);
        // With the height still 480 the scale stays 2, so 1280 becomes 640 and the right edge
        // moves to 640 - 8.
        mc.field_71443_c = 1280;
        assertEquals(640 - 8, widget.getPosition()[0]);
    }
}
