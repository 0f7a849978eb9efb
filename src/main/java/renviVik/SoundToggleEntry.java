package renviVik;

/**
 * A row of the click GUI's settings list that turns its option on and off; the label is drawn in
 * the GUI colour while the option is on.
 */
class SoundToggleEntry extends SettingWidget {

    static boolean enabled;

    SoundToggleEntry(SoundSettingGroup group, String text) {
        super(text);
    }

    @Override
    public String getText() {
        this.colorHash = enabled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
        return super.getText();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0 && isHovering(mouseX, mouseY) && isEnabled())
            enabled = !enabled;
    }
}
