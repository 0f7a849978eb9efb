package renviVik;

import net.minecraft.client.renderer.GlStateManager;

/**
 * The click GUI's outline theme: list headers drawn as a frame in the GUI colour with the title
 * in that colour; modules and settings are drawn as in HudRenderer.
 */
public class HudEditScreen extends HudRenderer {

    @Override
    public void drawBox(int mouseX, int mouseY, ScrollableList list) {
        int color = ClickGuiModule.getColor().hashCode();
        float left = list.getPosX(), top = list.getPosY(), right = left + list.getEntryWidth();
        RenderUtils2.drawRectOutline(left, top, right, top + 19.0F + list.getScrollAmount(), 1.0F, color, 0x80000000);
        GlStateManager.func_179117_G();
        String title = list.getTitle();
        Fonts.textRenderer.func_78276_b(title, (int) (left + (list.getEntryWidth() - Fonts.textRenderer.func_78256_a(title)) / 2.0F), list.getPosY() + 6, color);
    }
}
