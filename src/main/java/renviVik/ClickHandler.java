package renviVik;

import net.minecraft.client.gui.GuiScreen;

/**
 * A click GUI theme: MenuScreen and its lists hand every part they show to the theme installed
 * with MenuScreen.setRenderer.
 */
public interface ClickHandler {

    void drawBackground(int mouseX, int mouseY, GuiScreen screen);

    void drawBox(int mouseX, int mouseY, ScrollableList list);

    void drawString(int mouseX, int mouseY, String text);

    void drawCenteredText(int mouseX, int mouseY, ButtonBase button);

    void drawList(int mouseX, int mouseY, ClickSound button);
}
