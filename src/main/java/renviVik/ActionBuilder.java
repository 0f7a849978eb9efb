package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * A HUD element that shows the movement keys (forward, left, back, right and jump), lit while
 * held, in the 50 by 50 box that ends at its position.
 */
public class ActionBuilder extends Widget {

    @Override
    public void onInit() {
        int[] position = getPosition();
        int left = position[0] - 50, top = position[1] - 50;
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        drawKey(settings.field_74351_w, left + 17, top, 16);
        drawKey(settings.field_74370_x, left, top + 17, 16);
        drawKey(settings.field_74368_y, left + 17, top + 17, 16);
        drawKey(settings.field_74366_z, left + 34, top + 17, 16);
        drawKey(settings.field_74314_A, left, top + 34, 50);
    }

    private void drawKey(KeyBinding key, int x, int y, int width) {
        boolean down = key.func_151470_d();
        RenderUtils2.drawRect(x, y, x + width, y + 16, down ? 0xC0FFFFFF : 0x90000000);
        String name = Keyboard.getKeyName(key.func_151463_i());
        Fonts.defaultRenderer.func_175065_a(name, x + (width - Fonts.defaultRenderer.func_78256_a(name)) / 2.0F, y + 4, down ? 0xFF000000 : -1, false);
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int button) {
    }

    @Override
    public void onKeyTyped(char typedChar, int keyCode) {
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        int[] position = getPosition();
        return mouseX >= position[0] - 50 && mouseX <= position[0] && mouseY >= position[1] - 50 && mouseY <= position[1];
    }
}
