package renviVik;

/**
 * A short notice shown by the OverlayModule HUD element. The HUD manager keeps the notices in
 * order and ticks the first one only; x is how many ticks a notice stays and y how many it has
 * been shown, after which it removes itself and the next one follows.
 */
public class ChatMessage {

    private static final int SHOWN_TICKS = 60;

    private final String text;
    public ClientMain mod;
    public int x = SHOWN_TICKS, y;

    public ChatMessage(String text) {
        this.text = text;
        this.mod = ClientMain.instance;
    }

    public void update() {
        if (++y >= x)
            mod.serverTracker.removeOverlay(this);
    }

    /** Draws the notice in the 95 by 20 box that ends at the element's position. */
    public void attach(Widget widget) {
        int[] position = widget.getPosition();
        int left = position[0] - 95, top = position[1] - 20;
        RenderUtils2.drawRect(left, top, position[0], position[1], 0x90000000);
        Fonts.textRenderer.func_78276_b(text, left + 3, top + 5, -1);
        // The bar along the bottom shrinks as the notice's time runs out.
        int remaining = Math.max(0, x - y);
        RenderUtils2.drawRect(left, position[1] - 2, left + 95.0F * remaining / x, position[1], 0xFF257EFF);
    }
}
