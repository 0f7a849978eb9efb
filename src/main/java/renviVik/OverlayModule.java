/*
 * Shows a widget that wraps a ChatMessage built from a string produced during static
 * initialisation, and while a ModuleGuiScreen is open registers that message with the client's
 * server tracker and outlines a box ending at the widget's position. Static initialisation runs in
 * a fixed order: the class-resource MD5 check, then splitting the source file name into an encoded
 * part and a key, then repeating-key XOR into strings[0], then reversing the array. isHovered
 * tests the same 95 by 20 area that onInit outlines.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Iterator;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.Minecraft;

public class OverlayModule extends Widget {
    private final ChatMessage module;

    static {
        verifyChecksum();
        // The encoded string and its key are read from the source file name recorded in the class file
        nameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        // One slot, so reverseStrings later leaves the array unchanged.
        strings = new String[1];
        decodeStrings();
        reverseStrings();
    }

    private static String[] strings;
    private static String[] nameParts;

    public OverlayModule()
    {
        super();
        module = new ChatMessage(strings[0]);
    }

    @Override
    public void onInit() {
        // Only the first registered overlay is attached
        final Iterator iterator = ClientMain.instance.serverTracker.getOverlays().iterator();
        // Raw iterator; the first element is cast to ChatMessage, so any other type there throws
        // ClassCastException.
        if (iterator.hasNext()) {
            final ChatMessage entry = (ChatMessage) iterator.next();
            entry.attach(this);
        }

        if (Minecraft.func_71410_x().field_71462_r instanceof ModuleGuiScreen) {
            // The contains check keeps repeated onInit calls from registering the message twice.
            if (!ClientMain.instance.serverTracker.getOverlays().contains(module)) {
                ClientMain.instance.serverTracker.addOverlay(module);
            }

            module.mod = ClientMain.instance;
            // x follows y plus 8, so y of 10 gives x of 18.
            module.x = module.y + 8;

            final int[] rect = this.getPosition();

            // With position (200, 50), the outline spans x 105 to 200 and y 30 to 50.
            RenderUtils2.drawRectOutline(rect[0] - 95, rect[1] - 20, rect[0] , rect[1], 3f, 0x80000000, 0x00000000);
        }
    }

    @Override
    public void onUpdate() {

    }

    @Override
    public void onMouseClicked(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void onKeyTyped(char key, int keyCode) {

    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        final int[] rect = this.getPosition();

        // Bounds are inclusive: with position (200, 50), mouse (105, 30) is hovered but (104, 30)
        // is not.
        return (mouseX <= rect[0] && mouseY <= rect[1] &&
                mouseX >= rect[0] - 95 &&
                mouseY >= rect[1] - 20);
    }

    private static void decodeStrings() {
        final String encoded = nameParts[0];
        // Each part is cleared from nameParts once read.
        nameParts[0] = null;
        final String key = nameParts[1];
        nameParts[1] = null;
        strings[0] = decodeString(encoded, key);
    }

    private static String decodeString(final String encodedString, final String keyString) {
        final char[] key = keyString.toCharArray();
        final StringBuilder decoded = new StringBuilder();
        int i = 0;
        while (i < encodedString.length()) {
            // The key index wraps, so a 5-character input with a 2-character key uses key chars 0,
            // 1, 0, 1, 0; an empty key makes the modulo throw ArithmeticException for any
            // non-empty input.
            decoded.append((char)(encodedString.charAt(i) ^ key[i % key.length]));
            ++i;
        }
        return decoded.toString();
    }

    public static void reverseStrings() {
        final String[] reversed = new String[strings.length];
        int j = 0;
        // Walks from the end while j walks from the start, so {a, b, c} becomes {c, b, a}.
        int i = strings.length - 1;

        while (i >= 0) {
            reversed[j] = strings[i];
            ++j;
            --i;
        }

        strings = reversed;
    }

    // Fails class initialisation when the compiled class no longer has the expected MD5
    private static void verifyChecksum() {
        try {
            try {
                // The hash covers TowerModule's class resource.
                final InputStream closeable = TowerModule.class.getResourceAsStream("/" + TowerModule.class.getName().replace('.', '/') + ".class");
                final byte[] buffer = new byte[1024];
                final MessageDigest digest = MessageDigest.getInstance("MD5");
                int bytesRead;
                // Reads until -1; a zero-byte read adds nothing to the digest.
                do {
                    bytesRead = closeable.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                closeable.close();
                final byte[] hash = digest.digest();
                final String checksum = DatatypeConverter.printHexBinary(hash);
                // printHexBinary yields upper-case hex, so the comparison is against upper-case
                // digits.
                if (!checksum.equals("A299853015129ABE27F889CFDD5B8DD0")) {
                    // A plain Throwable is not an Exception, so it skips the inner catch and
                    // reaches the outer one; Exception subclasses such as I/O failures are only
                    // printed and initialisation continues.
                    throw new Throwable("HNwJPLDYI");
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked or declared; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
