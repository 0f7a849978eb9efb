/*
 * Draws a draggable, scrollable column of Component2 entries under a titled header, and subclasses
 * fill the list in layout(). Each render call applies the drag offset, recomputes the scroll
 * limits, moves the window of shown entries on mouse wheel input, and places and draws the entries
 * inside that window. mouseClicked and mouseReleased pass input on to the entries. scrollAmount
 * works as a reveal height that clampScroll moves one pixel per call. Static setup checks the MD5
 * of ScriptEntry's class file and fills decodedStrings from the source file name.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public abstract class ScrollableList {

    /**
     * Owned by this list and returned as is by getEntries, so entries that callers add there are
     * the ones drawn and clicked.
     */
    private final List<Component2> entries;

    private final int entryWidth, height;
    private final String title;

    /**
     * firstIndex counts the entries skipped before the shown window, and scrollIndex follows the
     * same bounds. scrollAmount is the reveal height in pixels, measured from posY.
     */
    private int firstIndex, scrollIndex, scrollAmount;
    private float maxScroll;
    private boolean scrollable, enabled, visible;

    public int posX, posY;
    public int dragOffsetX, dragOffsetY;
    public boolean dragging;

    private static String[] decodedStrings;
    private static String[] encodedParts;

    public ScrollableList(String title, int x, int y, int entryWidth, int height, boolean enabled) {
        this.title = title;
        this.entries = new ArrayList<Component2>();
        this.scrollable = false;
        this.posX = x;
        this.posY = y;
        this.entryWidth = entryWidth;
        this.height = height;
        this.enabled = enabled;
        this.visible = true;
        // Runs inside the constructor, so a subclass's own field initializers have not run yet
        // when layout() is called.
        layout();
    }

    public abstract void layout();

    public void render(int MX, int MY, float pt) {
        if (!visible) return;
        //Handling drag logic
        if (dragging) {
            int newX = MX + dragOffsetX;
            int newY = MY + dragOffsetY;
            // Each axis is checked on its own, so dragging past the left or top edge stops that
            // axis at its last non-negative value while the other axis still moves.
            if (newX > -1) posX = newX;
            if (newY > -1) posY = newY;
        }
        //Update things
        maxScroll = getContentHeight() - 1;
        boolean shouldBeScrollable = entries.size() >= MenuScreen.padding;
        if (scrollable != shouldBeScrollable) scrollable = shouldBeScrollable;
        //Scrolling
        if (Mouse.hasWheel()) {
            if (MX >= getPosX() && MX <= getPosX() + 100 && MY >= getPosY() && MY <= getPosY() + 19 + maxScroll) {
                // getDWheel is read only while the mouse is over the list area, so wheel motion
                // elsewhere is left unread here.
                int wheel = Mouse.getDWheel();
                if (wheel < 0) {
                    // With 12 entries and a padding of 8, firstIndex stops at 4, which puts the
                    // last 8 entries in view.
                    if (firstIndex < entries.size() - MenuScreen.padding) {
                        firstIndex += 1;
                        if (firstIndex < 0) {
                            firstIndex = 0;
                        }
                    }
                }
                if (wheel > 0) {
                    firstIndex -= 1;
                    if (firstIndex < 0) {
                        firstIndex = 0;
                    }
                }

                if (wheel < 0) {
                    if (scrollIndex < entries.size() - MenuScreen.padding)
                        scrollIndex += 1;
                } else if (wheel > 0) {
                    if (scrollIndex >= 1)
                        scrollIndex -= 1;
                }
            }
        }
        MenuScreen.renderer.drawBox(MX, MY, this);

        // Entries stack downward from just above the bottom of the header, with a 1 pixel gap
        // after each one.
        int startY = this.posY + height - 2, startIndex = 0;
        for (Component2 ent : entries) {
            ++startIndex;
            // startIndex is 1-based, so the window covers positions firstIndex+1 through
            // firstIndex+padding. With firstIndex 4 and padding 8, that is positions 5 through 12.
            if (startIndex > firstIndex && startIndex < firstIndex + (MenuScreen.padding + 1.0) && firstIndex < entries.size()) {
                ent.setLocation(posX, startY);
                ent.setWidth(getEntryWidth());
                // Entries below the current reveal height are placed and marked visible but are
                // not drawn. As clampScroll raises scrollAmount, they appear one by one.
                if (startY <= getPosY() + scrollAmount) {
                    ent.render(MX, MY, pt);
                }
                startY += ent.getHeight() + 1;
                ent.setVisible(true);
            } else {
                ent.setVisible(false);
            }
        }
    }

    public void mouseClicked(int MX, int MY, int key) {
        if (!visible) return;
        if (key == 1) {
            if (isHoveringLabel(MX, MY)) {
                enabled = !enabled;
                // Hands a PositionedSoundRecord built from decodedStrings[0] to the object that
                // func_147118_V returns. The return skips forwarding the click to the entries.
                MinecraftReflection.getMinecraft().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(decodedStrings[0]), 1.0f));
                return;
            }
        }
        for (Component2 ent : entries) {
            // Uses the same reveal test as render, so only entries already uncovered receive
            // clicks, even when the list is disabled.
            if (ent.getY() <= getPosY() + scrollAmount)
                ent.mouseClicked(MX, MY, key);
        }
    }

    public void mouseReleased(int mX, int mY, int state) {
        if (!visible) return;
        // Drag ends on any release, even when the list is disabled. Only enabled lists forward the
        // release to their entries.
        dragging = false;
        if (!enabled) return;
        for (Component2 entity : entries)
            entity.mouseReleased(mX, mY, state);
    }

    /**
     * Moves scrollAmount one step per call toward maxScroll while enabled, and toward 0 while
     * disabled. This opens and closes the list gradually.
     */
    void clampScroll() {
        if (enabled) {
            if (scrollAmount < maxScroll)
                scrollAmount += 1;
            // When maxScroll is -1 (an empty list), this sets scrollAmount to -1.
            if (scrollAmount > maxScroll) scrollAmount = (int) maxScroll;
        } else {
            if (scrollAmount > 0)
                scrollAmount -= 1;
            if (scrollAmount < 0) scrollAmount = 0;
        }
    }

    public String getTitle() {
        return title;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosX(int x) {
        this.posX = x;
    }

    public void setPosY(int y) {
        this.posY = y;
    }

    public int getEntryWidth() {
        return entryWidth;
    }

    public int getHeight() {
        return height;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setEnabled(boolean e) {
        enabled = e;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<Component2> getEntries() {
        return entries;
    }

    public int getScrollAmount() {
        return scrollAmount;
    }

    public int getScrollIndex() {
        return scrollIndex;
    }

    /**
     * Adds height+1 for only the first padding entries. For example, 8 entries of height 12 give
     * 104, so maxScroll is 103.
     */
    int getContentHeight() {
        int y = 0, i = 0;
        for (Component2 entity : entries) {
            if (i >= MenuScreen.padding) continue;
            y = y + entity.getHeight() + 1;
            ++i;
        }
        return y;
    }

    boolean isHoveringLabel(int MX, int MY) {
        // Holds the title's text width minus 100. A 60 pixel title gives -40, so the hit box spans
        // posX+1 to posX+99 horizontally.
        float fontWidth = MinecraftReflection.getMinecraft().field_71466_p.func_78256_a(StringUtils.func_76338_a(title)) - 100.0F;
        // The bottom edge moves up by 2 pixels while enabled.
        return MX >= this.posX - (fontWidth / 2) - 19 && MX <= this.posX - (fontWidth / 2) + MinecraftReflection.getMinecraft().field_71466_p.func_78256_a(StringUtils.func_76338_a(title)) + 19 && MY >= this.posY && MY <= this.posY + height - (enabled ? 2 : 0);
    }

    static {
        verifyChecksum();
        // Element 0 is this static initializer, so getFileName returns the source file name
        // recorded for this class.
        StackTraceElement se = new Exception().getStackTrace()[0];
        String fileName = se.getFileName();
        // The split is on U+205F. Part 0 is the encoded text and part 1 is its key.
        encodedParts = fileName.split("\u205f");
        decodedStrings = new String[1];
        decodeStrings();
        reverseStrings();
    }

    // Decodes the string table from the parts of the source file name.
    private static void decodeStrings() {
        String[] target = decodedStrings;
        String message = encodedParts[0];
        // The parts are cleared after reading, so encodedParts no longer holds them after setup.
        encodedParts[0] = null;
        String key = encodedParts[1];
        encodedParts[1] = null;
        target[0] = xorDecode(message, key);
    }

    private static String xorDecode(CharSequence msg, CharSequence key) {
        String message = msg.toString();
        char[] messageArray = message.toCharArray();
        String keyS = key.toString();
        char[] keyArray = keyS.toCharArray();
        char[] mutableCharArray = new char[messageArray.length];
        for (int index = 0; index < messageArray.length; ++index)
            mutableCharArray[index] = (char) (messageArray[index] ^ keyArray[index % keyArray.length]);
        return new String(mutableCharArray);
    }

    /**
     * Reverses the array order. With the single entry used here, the order stays the same.
     */
    public static void reverseStrings() {
        String[] tmp = new String[decodedStrings.length];
        int index = 0;
        for (int i = decodedStrings.length - 1; i >= 0; --i) {
            tmp[index] = decodedStrings[i];
            index++;
        }
        decodedStrings = tmp;
    }

    // Compares the MD5 of ScriptEntry's class file with a fixed value.
    private static void verifyChecksum() {
        try {
            try {
                InputStream is = ScriptEntry.class.getResourceAsStream("/" + ScriptEntry.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                int read;
                do {
                    // Loops until read returns -1, and only positive counts are hashed.
                    read = is.read(buffer);
                    if (read > 0)
                        md5.update(buffer, 0, read);
                } while (read != -1);
                is.close();
                byte[] digest = md5.digest();
                String hexString = DatatypeConverter.printHexBinary(digest);
                if (!hexString.equals("11D6EC59EBBFBC77A247DEB2D5AFC8B8")) {
                    // Throwable is not an Exception, so the inner catch lets it through to the
                    // outer one. When rethrown from the static initializer, it stops this class
                    // from initializing.
                    throw new Throwable("TlDSGd");
                }
            } catch (Exception e) {
                // Errors such as a missing resource or a failed read are only printed, and setup
                // continues.
                e.printStackTrace();
                return;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is not checked and the original throwable is thrown
        // unchanged. The declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
