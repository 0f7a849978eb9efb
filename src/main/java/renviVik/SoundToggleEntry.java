package renviVik;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * A row of the click GUI's settings list that turns its option on and off; the label is drawn in
 * the GUI colour while the option is on.
 */
class SoundToggleEntry extends SettingWidget {

    static boolean enabled;

    final SoundSettingGroup group;

    SoundToggleEntry(SoundSettingGroup group, String text) {
        super(text);
        this.group = group;
    }

    @Override
    public String getText() {
        this.colorHash = enabled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
        return super.getText();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0 && isHovering(mouseX, mouseY) && isEnabled()) {
            enabled = !enabled;
            group.holder.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
        }
    }
}
