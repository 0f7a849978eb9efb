package renviVik;

import net.minecraft.client.renderer.GlStateManager;

/**
 * The click GUI's flat theme: dark list headers with a line in the GUI colour along their bottom;
 * modules and settings are drawn as in HudRenderer.
 */
public class HudRenderer2 extends HudRenderer {

    @Override
    public void drawBox(int mouseX, int mouseY, ScrollableList list) {
        float left = list.getPosX(), top = list.getPosY(), right = left + list.getEntryWidth();
        RenderUtils2.drawRect(left, top, right, top + 19.0F, 0xE0101010);
        RenderUtils2.drawRect(left, top + 18.0F, right, top + 19.0F, ClickGuiModule.getColor().hashCode());
        if (list.getScrollAmount() > 0)
            RenderUtils2.drawRect(left, top + 19.0F, right, top + 19.0F + list.getScrollAmount(), 0xA0000000);
        GlStateManager.func_179117_G();
        String title = list.getTitle();
        Fonts.textRenderer.func_78276_b(title, (int) (left + (list.getEntryWidth() - Fonts.textRenderer.func_78256_a(title)) / 2.0F), list.getPosY() + 6, -1);
    }
}
