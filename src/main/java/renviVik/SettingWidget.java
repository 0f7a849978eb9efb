package renviVik;

/**
 * A row of the click GUI's settings list: a label drawn in colorHash by the current ClickHandler
 * theme. Subclasses toggle their option on click and change text and colorHash.
 */
public abstract class SettingWidget extends ButtonBase {

    protected String text;
    protected int colorHash = Integer.MAX_VALUE;

    public SettingWidget(String text) {
        super(text);
        this.text = text;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        MenuScreen.renderer.drawCenteredText(mouseX, mouseY, this);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getColor() {
        return colorHash;
    }
}
