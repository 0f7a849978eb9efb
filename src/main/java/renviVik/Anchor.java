package renviVik;

/**
 * The screen corner or middle a HUD element is placed from. Widget resolves its offsets against
 * it, ModuleConfig saves it by name and OverlayWidget cycles its values.
 */
public class Anchor {

    public enum HorizontalAnchor {
        LEFT("Left"), CENTER("Center"), RIGHT("Right");

        private final String name;

        HorizontalAnchor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** The value whose name matches, ignoring case; an unknown name throws. */
        public static HorizontalAnchor fromString(String name) {
            for (HorizontalAnchor anchor : values())
                if (anchor.name.equalsIgnoreCase(name)) return anchor;
            throw new IllegalArgumentException(name);
        }
    }

    public enum VerticalAnchor {
        TOP("Top"), CENTER("Center"), BOTTOM("Bottom");

        private final String name;

        VerticalAnchor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** The value whose name matches, ignoring case; an unknown name throws. */
        public static VerticalAnchor fromString(String name) {
            for (VerticalAnchor anchor : values())
                if (anchor.name.equalsIgnoreCase(name)) return anchor;
            throw new IllegalArgumentException(name);
        }
    }

    private HorizontalAnchor horizontal;
    private VerticalAnchor vertical;

    public Anchor(HorizontalAnchor horizontal, VerticalAnchor vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public HorizontalAnchor getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(HorizontalAnchor horizontal) {
        this.horizontal = horizontal;
    }

    public VerticalAnchor getVertical() {
        return vertical;
    }

    public void setVertical(VerticalAnchor vertical) {
        this.vertical = vertical;
    }
}
