package renviVik;

/**
 * An entry of a ScrollableList. The list places it (setLocation, setWidth), shows or hides it
 * while scrolling, and passes on the draw and mouse hooks.
 */
public abstract class Component2 {

    private int x, y, width;
    private int height = 18;
    private boolean visible = true;

    public void render(int mouseX, int mouseY, float partialTicks) {
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
    }

    public void mouseReleased(int mouseX, int mouseY, int state) {
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Only an entry the list currently shows takes clicks. */
    public boolean isEnabled() {
        return visible;
    }
}
