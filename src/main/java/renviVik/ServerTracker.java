/*
 * Keeps an ordered list of scalable widgets and a list of chat-message overlays, and forwards
 * render, tick, mouse and key events to them. List order is draw order, so the last widget is
 * drawn on top, and a left click moves the hovered widget to the end. Each widget's visible flag
 * acts as a selection marker: clicks set it, deselectAll clears it, and mouseDragged reads it to
 * move the widget by the mouse delta. Loading the class first runs an integrity check on another
 * class file.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ServerTracker {

    /**
     * Index order is both render and input order, and the last entry counts as topmost.
     */
    private final List<Widget> elements = new ArrayList<>();
    /**
     * Only the entry at index 0 is ticked, so later entries wait until earlier ones are removed.
     */
    private final List<ChatMessage> overlays = new ArrayList<>();

    static {
        // Runs once, when the class is initialized; a Throwable escaping here fails class
        // initialization.
        verifyChecksum();
    }

    public ServerTracker() {
    }

    public void renderElements() {
        for (Widget widget : this.elements) {
            System.nanoTime();
            // The push/pop pair keeps one widget's scale from carrying over to the next, and
            // onInit runs under that scale.
            GlStateManager.func_179094_E();
            GlStateManager.func_179152_a(widget.getScale(), widget.getScale(), widget.getScale());
            widget.onInit();
            GlStateManager.func_179121_F();
        }
    }

    public void tickElements() {
        this.elements.forEach(Widget::onUpdate);
        if (this.overlays.size() > 0) {
            final ChatMessage overlay = this.overlays.get(0);
            if (overlay != null) {
                overlay.update();
            }
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        for (Widget widget : this.elements) {
            // Screen coordinates are divided by the widget's scale into widget space. For example,
            // mouse 300 at scale 2 gives 150, and the int cast truncates fractions.
            widget.onMouseClicked(
                    (int) (mouseX / widget.getScale()),
                    (int) (mouseY / widget.getScale()),
                    mouseButton);
        }

        // Topmost element under the cursor is selected and moved to the end of the list
        for (int i = this.elements.size() - 1; i >= 0; i--) {
            Widget element = this.elements.get(i);
            int scaledMouseX = (int) (mouseX / element.getScale());
            int scaledMouseY = (int) (mouseY / element.getScale());

            // Only button 0 selects; other buttons still reached onMouseClicked above.
            if (element.isHovered(scaledMouseX, scaledMouseY) && mouseButton == 0) {
                element.visible = true;
                // Remove-then-add moves the widget to the end, and the break right after keeps the
                // loop from walking the shifted list.
                this.elements.remove(element);
                this.elements.add(element);
                break;
            }
        }
    }

    public void deselectAll() {
        for (Widget widget : this.elements) {
            widget.visible = false;
        }
    }

    public void mouseDragged(int mouseX, int mouseY) {
        for (Widget widget : this.elements) {
            int scaledMouseX = (int) (mouseX / widget.getScale());
            int scaledMouseY = (int) (mouseY / widget.getScale());

            // A widget moves only while it is selected and a ModuleGuiScreen is the open screen.
            if (widget.visible && Minecraft.func_71410_x().field_71462_r instanceof ModuleGuiScreen) {
                switch (widget.getAnchor().getHorizontal()) {
                    case LEFT:
                    case CENTER:
                        // width holds the previous scaled mouse X, so a move from 100 to 110 adds
                        // 10 to the offset for left or center anchors and subtracts 10 for right
                        // anchors.
                        widget.setOffsetX(widget.getOffsetX() + (scaledMouseX - widget.width));
                        break;
                    case RIGHT:
                        widget.setOffsetX(widget.getOffsetX() - (scaledMouseX - widget.width));
                        break;
                    default:
                        break;
                }

                switch (widget.getAnchor().getVertical()) {
                    case TOP:
                    case CENTER:
                        widget.setOffsetY(widget.getOffsetY() + (scaledMouseY - widget.height));
                        break;
                    case BOTTOM:
                        widget.setOffsetY(widget.getOffsetY() - (scaledMouseY - widget.height));
                        break;
                    default:
                        break;
                }
            }

            // Stored for every widget on each drag, selected or not, so the next delta starts from
            // the latest position.
            widget.width = scaledMouseX;
            widget.height = scaledMouseY;
        }
    }

    public void keyTyped(char typedChar, int keyCode) {
        this.elements.forEach(widget -> ServerTracker.dispatchKeyTyped(typedChar, keyCode, widget));
    }

    public void addElement(Widget widget) {
        this.elements.add(widget);
    }

    public void removeElement(Widget widget) {
        this.elements.remove(widget);
    }

    /**
     * Returns the live list, so changes by callers reorder or alter what is rendered.
     */
    public List<Widget> getElements() {
        return this.elements;
    }

    public void addOverlay(ChatMessage overlay) {
        this.overlays.add(overlay);
    }

    public void removeOverlay(ChatMessage overlay) {
        this.overlays.remove(overlay);
    }

    public List<ChatMessage> getOverlays() {
        return this.overlays;
    }

    public void clearElements() {
        this.elements.clear();
    }

    private static void dispatchKeyTyped(char typedChar, int keyCode, Widget widget) {
        widget.onKeyTyped(typedChar, keyCode);
    }

    // Compares the MD5 of EntityPreviewElement's class file with a fixed value;
    // a mismatch escapes the Exception handler as a plain Throwable.
    private static void verifyChecksum() {
        try {
            // Streams this class file's own bytes from the classpath into MD5 in chunks of up to
            // 1024 bytes.
            final InputStream stream = EntityPreviewElement.class.getResourceAsStream("/" + EntityPreviewElement.class.getName().replace('.', '/') + ".class");
            final byte[] buffer = new byte[1024];
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            while (true) {
                final int read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            stream.close();
            final byte[] hash = digest.digest();
            final String value = DatatypeConverter.printHexBinary(hash);
            // printHexBinary yields uppercase hex, and equals is case-sensitive.
            if (!value.equals("8D8D333586E8AFB13B166BF9C91C011A")) {
                throw sneakyThrow(new Throwable("SSCKlT"));
            }
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
