package renviVik;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class MenuScreen extends GuiScreen {

    public static ClickHandler renderer;
    public static double scale;
    public static double padding;
    public final List<ScrollableList> buttons;

    private final LoopRunner worker;
    private ScrollableList draggedButton;
    private ResourceLocation iconLocation;
    private int mouseX, mouseY;

    private static String[] strings;
    private static String[] fileParts;

    public MenuScreen() {
        iconLocation = new ResourceLocation(strings[0] + strings[1]);

        this.field_146294_l = 100;
        this.field_146295_m = 18;
        this.buttons = new ArrayList<>();

        // Lists are stacked 20 apart from y = 5; with three categories they sit at 5, 25 and 45,
        // and the extra list below lands at 85.
        int y = 5;
        for (ModuleCategory category : ModuleCategory.values()) {
            buttons.add(new ScrollableList(category.getDisplayName(), 100, y, field_146294_l, field_146295_m, false) {
                @Override
                public void layout() {
                    for (Module3 module : ClientMain.instance.moduleManager.getModules())
                        if (module.getCategory() == category)
                            getEntries().add(new ClickSound(module));
                }
            });
            y += 20;
        }

        y += 20;
        buttons.add(new SoundSettingGroup(this, strings[2], 100, y, field_146294_l, field_146295_m, false));
        worker = new LoopRunner(this::runUpdateLoop, strings[3]);
    }

    @Override
    public void func_73866_w_() {
        worker.start();
    }

    @Override
    public void func_73863_a(int mouseXIn, int mouseYIn, float partialTicks) {
        // Clicks inside x 5..50 and between height - 50 and height - 5 hit the circular icon drawn
        // below.
        if (Mouse.isButtonDown(0) && mouseXIn >= 5 && mouseXIn <= 50) {
            if (mouseYIn <= field_146295_m - 5 && mouseYIn >= field_146295_m - 50) {
                this.field_146297_k.func_147108_a(new ModuleGuiScreen());
            }
        }

        // Lists work in scaled coordinates, so raw mouse positions are divided by scale before any
        // hit test.
        int mouseX = (int) (mouseXIn / MenuScreen.scale);
        int mouseY = (int) (mouseYIn / MenuScreen.scale);
        this.mouseX = mouseX;
        this.mouseY = mouseY;

        renderer.drawBackground(mouseX, mouseY, this);

        RenderUtils2.drawColoredCircle(25, field_146295_m - 25, 16, new Color(37, 126, 255));
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        this.field_146297_k.func_110434_K().func_110577_a(iconLocation);
        Gui.func_146110_a(12, field_146295_m - 35, 23f, 23f, 23, 23, 23f, 23f);

        GlStateManager.func_179139_a(scale, scale, scale);
        for (ScrollableList button : buttons) button.render(mouseX, mouseY, partialTicks);

        for (ScrollableList button : buttons) {
            for (Component2 component : button.getEntries()) {
                if (component instanceof ClickSound) {
                    ClickSound moduleEntry = (ClickSound) component;
                    // Tooltips are skipped whenever either coordinate is exactly 0.
                    if (mouseX != 0 && mouseY != 0) {
                        if (moduleEntry.isHovering(mouseX, mouseY)) {
                            if (moduleEntry.isToggled() && component.getY() <= button.getPosY() + button.getScrollAmount()) {
                                renderer.drawString(mouseX, mouseY, moduleEntry.getOwner().getName());
                            }
                        }
                    }
                }
            }
        }

        GlStateManager.func_179140_f();
        RenderHelper.func_74518_a();
        GlStateManager.func_179152_a(1F, 1F, 1F);

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseXIn, int mouseYIn, int mouseButton) throws IOException {
        int mouseX = (int) (mouseXIn / MenuScreen.scale);
        int mouseY = (int) (mouseYIn / MenuScreen.scale);

        for (ScrollableList button : buttons) {
            button.mouseClicked(mouseX, mouseY, mouseButton);
            button.dragging = false;

            // If several labels overlap, the last matching list wins.
            if (mouseButton == 0 && button.isHoveringLabel(mouseX, mouseY)) {
                draggedButton = button;
            }
        }

        if (draggedButton != null) {
            // The offset keeps the grab point fixed under the cursor while dragging.
            draggedButton.dragOffsetX = draggedButton.posX - mouseX;
            draggedButton.dragOffsetY = draggedButton.posY - mouseY;
            draggedButton.dragging = true;

            // Moving the list to the end makes it render last, on top of the others.
            buttons.remove(draggedButton);
            buttons.add(draggedButton);
            draggedButton = null;
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146286_b(int mouseXIn, int mouseYIn, int state) {
        int mouseX = (int) (mouseXIn / scale);
        int mouseY = (int) (mouseYIn / scale);

        for (ScrollableList button : buttons)
            button.mouseReleased(mouseX, mouseY, state);
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    public void func_73876_c() {
        for (ScrollableList button : buttons) {
            for (Component2 component : button.getEntries()) {
                if (component instanceof ButtonBase) {
                    ButtonBase hoverEntry = (ButtonBase) component;
                    if (hoverEntry.isHovering(mouseX, mouseY)) {
                        // hoverTime stays within 0..7.
                        if (hoverEntry.hoverTime < 10 - 3) hoverEntry.hoverTime += 1;
                    } else {
                        if (hoverEntry.hoverTime > 0) hoverEntry.hoverTime -= 1;
                    }
                }

                if (component instanceof ClickSound) {
                    if (((ClickSound) component).getOwner().isEnabled()) {
                        // y moves in steps of 20 and is clamped to 0..255: 240 becomes 260, which
                        // is then clamped to 255.
                        if (((ClickSound) component).y < 255)
                            ((ClickSound) component).y += 20;
                    } else {
                        if (((ClickSound) component).y > 0)
                            ((ClickSound) component).y -= 20;
                    }

                    if (((ClickSound) component).y > 255)
                        ((ClickSound) component).y = 255;
                    if (((ClickSound) component).y < 0)
                        ((ClickSound) component).y = 0;
                }
            }
        }

        super.func_73876_c();
    }

    @Override
    public void func_146281_b() {
        // Stopping worker
        worker.stop();

        ClientMain.instance.fileManager.saveRules();
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    public static void setRenderer(ClickHandler renderer) {
        MenuScreen.renderer = renderer;
    }

    private void runUpdateLoop() {
        try {
            // After an interrupt the trace is printed and the scroll clamp still runs.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for (ScrollableList button : buttons)
            button.clampScroll();
    }

    static {
        // Runs before the strings are built, so a hash mismatch stops initialization before any
        // constructor can read them.
        verifyClassChecksum();

        // The encoded string parts are taken from the source file name of this class
        String fileName = new Exception().getStackTrace()[0].getFileName();
        // The file name must split into at least eight parts on U+205F; with fewer, decryptStrings
        // indexes past the array and class initialization fails.
        fileParts = fileName.split("\u205f");
        strings = new String[4];

        decryptStrings();
        // Reversal swaps positions: decryptStrings fills [s0, s1, s2, s3] and this yields [s3, s2,
        // s1, s0], so strings[0] in the constructor comes from fileParts[0] and fileParts[1].
        reverseStrings();

        scale = 1.0;
        padding = 15;
    }

    private static void decryptStrings() {
        strings[3] = xorStrings(fileParts[0], fileParts[1]);
        // Each pair is cleared after use, so decryptStrings can run only once; a second call fails
        // on null.
        fileParts[0] = fileParts[1] = null;

        strings[2] = xorChars(fileParts[2], fileParts[3]);
        fileParts[2] = fileParts[3] = null;

        strings[1] = xorSequences(fileParts[4], fileParts[5]);
        fileParts[4] = fileParts[5] = null;

        strings[0] = xorSequences(fileParts[6], fileParts[7]);
        fileParts[6] = fileParts[7] = null;
    }

    /**
     * The key repeats cyclically: a 5-char input with a 2-char key uses key chars 0, 1, 0, 1, 0.
     * An empty key throws ArithmeticException unless the input is also empty.
     */
    private static String xorStrings(String a, String b) {
        char[] k = b.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.length(); i++) {
            sb.append((char) (a.charAt(i) ^ k[i % k.length]));
        }
        return sb.toString();
    }

    private static String xorChars(String a, String b) {
        char[] in = a.toCharArray();
        char[] k = b.toCharArray();
        char[] out = new char[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (char) (in[i] ^ k[i % k.length]);
        }
        return new String(out);
    }

    private static String xorSequences(CharSequence a, CharSequence b) {
        char[] in = a.toString().toCharArray();
        char[] k = b.toString().toCharArray();
        char[] out = new char[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (char) (in[i] ^ k[i % k.length]);
        }
        return new String(out);
    }

    public static void reverseStrings() {
        String[] newStrings = new String[strings.length];
        for (int i = 0, j = strings.length - 1; j >= 0; ++i, --j) newStrings[i] = strings[j];
        strings = newStrings;
    }

    private static void verifyClassChecksum() {
        try {
            // A missing resource yields a null stream; the resulting NullPointerException is
            // caught below and only printed, so the check passes silently.
            InputStream inputStream = CheckedClass.class.getResourceAsStream("/" + CheckedClass.class.getName().replace('.', '/') + ".class");
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int read;
            do {
                read = inputStream.read(buffer);
                // The loop ends only at -1; a read of zero bytes is skipped rather than treated as
                // end of stream.
                if (read <= 0) continue;
                digest.update(buffer, 0, read);
            } while (read != -1);
            inputStream.close();
            byte[] md5 = digest.digest(); // Binary representation of the checksum

            // Text representation of the checksum
            String actualMD5 = DatatypeConverter.printHexBinary(md5);

            // A plain Throwable is not caught below and leaves the class initializer
            if (!(actualMD5.equals("C72791B06FED3CECCAE871FD7B09F0F7"))) throw rethrow(new Throwable("TMfFvhr"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
