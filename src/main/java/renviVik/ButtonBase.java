package renviVik;

/**
 * A labelled entry of the click GUI that reacts to the mouse; hoverTime is the hover animation
 * step that MenuScreen advances each tick.
 */
public abstract class ButtonBase extends Component2 {

    protected String name;
    public int hoverTime;

    public ButtonBase(String name) {
        this.name = name;
    }

    public boolean isHovering(int mouseX, int mouseY) {
        return mouseX >= getX() && mouseX <= getX() + getWidth() && mouseY >= getY() && mouseY <= getY() + getHeight();
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return name;
    }

    public int getColor() {
        return -1;
    }
}
