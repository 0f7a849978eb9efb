/*
 * A clickable setting that flips the shared Config.soundEnabled flag and recolors itself to match.
 * Its three strings are built once, in the static block, from the stack trace's file name: it is
 * split on U+205F into six pieces, each pair is XORed, and the results are reversed into the slots
 * that getText, the click and the sound read.
 */
package renviVik;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class ToggleSoundSetting extends SettingWidget {

    final SoundSettingGroup group;

    ToggleSoundSetting(SoundSettingGroup group, String title) {
        super(title);
        this.group = group;
    }

    @Override
    public void setText(String title) {
        // The color hash follows the flag: the menu color's hash while sound is on,
        // Integer.MAX_VALUE while off.
        this.colorHash = Config.soundEnabled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
        super.setText(title);
    }

    @Override
    public String getText() {
        // Resetting to strings[0] here means the label a click sets lasts only until the next
        // getText call.
        this.text = strings[0];
        this.colorHash = Config.soundEnabled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
        return super.getText();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0) {
            // Only a left click (button 0) on the widget while it is enabled toggles the flag.
            if (isHovering(mouseX, mouseY) && this.isEnabled()) {
                Config.soundEnabled = !Config.soundEnabled;
                this.text = strings[1];
                this.colorHash = Config.soundEnabled ? ClickGuiModule.getColor().hashCode() : Integer.MAX_VALUE;
                // Plays a PositionedSoundRecord built from the ResourceLocation named by
                // strings[2], with 1.0F as its second argument.
                group.holder.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(strings[2]), 1.0F));
            }
        }
    }

    private static String[] strings;

    private static String[] fileParts;
    static {
        // the encoded strings and their keys are carried in the source file name
        fileParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        // The array must exist before initStrings writes into it.
        strings = new String[3];
        initStrings();
        reverseStrings();
    }

    private static void initStrings() {
        String text = fileParts[0];
        // Each piece is set to null right after it is read.
        fileParts[0] = null;
        String key = fileParts[1];
        fileParts[1] = null;
        strings[2] = xorSequence(text, key);
        text = fileParts[2];
        fileParts[2] = null;
        key = fileParts[3];
        fileParts[3] = null;
        strings[1] = xorText(text, key);
        text = fileParts[4];
        fileParts[4] = null;
        key = fileParts[5];
        fileParts[5] = null;
        strings[0] = xorText(text, key);
    }

    /**
     * Each char is XORed with the key char at i mod key length, so a 3-char key reuses key[0] at i
     * = 3.
     */
    private static String xorText(String str, String key) {
        char[] strChars = str.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] output = new char[strChars.length];
        for (int i = 0; i < strChars.length; i++) {
            output[i] = (char) (strChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(output);
    }

    private static String xorSequence(CharSequence str, CharSequence key) {
        char[] strChars = str.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] output = new char[strChars.length];
        for (int i = 0; i < strChars.length; i++) {
            output[i] = (char) (strChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(output);
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int j = 0;
        // After this loop, strings[0] holds the result from pieces 0 and 1, and strings[2] the one
        // from pieces 4 and 5.
        for (int i = strings.length - 1; i >= 0; i--) {
            reversed[j] = strings[i];
            j++;
        }
        strings = reversed;
    }
}
