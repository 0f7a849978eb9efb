/*
 * Sets up a client-side overlay. Class initialisation first hashes the ChecksumTarget class
 * resource and compares it with a fixed digest, then rebuilds one display string from the source
 * file name this class's stack frame reports. The constructor registers six HUD elements, each
 * with its font, offsets and anchor; the first shows that string. Because the string is built in
 * the static block, it is always ready before any constructor runs.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ServerListener extends ServerTracker {
    private static String[] strings;

    private static String[] fragments;

    static {
        verifyChecksum();
        // The encoded text and its key are stored in the source file name, separated by U+205F.
        final StackTraceElement element = new Exception().getStackTrace()[0];
        // Needs at least two parts; a name without the separator makes decodeStrings fail with an
        // index error, and a null file name fails here.
        fragments = element.getFileName().split("\u205f");
        strings = new String[1];
        decodeStrings();
        reverseStrings();
    }

    private static void decodeStrings() {
        final String encoded = fragments[0];
        // Each part is cleared as soon as it is read, so only the decoded result stays reachable
        // through the static fields.
        fragments[0] = null;
        final String key = fragments[1];
        fragments[1] = null;
        strings[0] = xorDecode(encoded, key);
    }

    private static String xorDecode(String text, String key) {
        final char[] textChars = text.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] resultChars = new char[textChars.length];

        for (int i = 0; i < textChars.length; i++) {
            // The key repeats cyclically. Example: with a 3-char key, text index 4 uses key index
            // 1. An empty key with non-empty text divides by zero; empty text returns an empty
            // string.
            resultChars[i] = (char) (textChars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(resultChars);
    }

    public static void reverseStrings() {
        final String[] reversed = new String[strings.length];
        // Example: [a, b, c] becomes [c, b, a]. With the single entry built above, the order does
        // not change.
        for (int i = 0, j = strings.length - 1; j >= 0; i++, j--) {
            reversed[i] = strings[j];
        }
        strings = reversed;
    }

    public ServerListener() {
        // Elements are added in this order, each anchored to a screen corner or edge and offset
        // from it in pixels.
        this.addElement(new ChatTextOverlay().appendText(strings[0]).setOutline(true).setShadow(true).setFontRenderer(Fonts.primaryFont).setOffsetX(2).setOffsetY(2).setScale(2.0F).setAnchor(new Anchor(Anchor.HorizontalAnchor.LEFT, Anchor.VerticalAnchor.TOP)));
        this.addElement(new ClassChecksum().setFontRenderer(Fonts.secondaryFont).setOffsetX(2).setOffsetY(25).setAnchor(new Anchor(Anchor.HorizontalAnchor.LEFT, Anchor.VerticalAnchor.TOP)));
        this.addElement(new ArrayListHud().setFontRenderer(Fonts.primaryFont).setOffsetX(0).setOffsetY(2).setAnchor(new Anchor(Anchor.HorizontalAnchor.CENTER, Anchor.VerticalAnchor.TOP)));
        this.addElement(new ActionBuilder().setOffsetX(8).setOffsetY(57).setAnchor(new Anchor(Anchor.HorizontalAnchor.RIGHT, Anchor.VerticalAnchor.BOTTOM)));
        this.addElement(new OverlayModule().setOffsetX(0).setOffsetY(30).setAnchor(new Anchor(Anchor.HorizontalAnchor.CENTER, Anchor.VerticalAnchor.BOTTOM)));
        this.addElement(new PotionEffectsHud().setFontRenderer(Fonts.secondaryFont).setShadowEnabled(true).setOffsetX(2).setOffsetY(10).setAnchor(new Anchor(Anchor.HorizontalAnchor.CENTER, Anchor.VerticalAnchor.BOTTOM)));
    }

    private static void verifyChecksum() {
        try {
            try {
                final Class<?> clazz = ChecksumTarget.class;
                final String resourcePath = "/" + clazz.getName().replace('.', '/') + ".class";
                final InputStream is = clazz.getResourceAsStream(resourcePath);
                final byte[] buffer = new byte[1024];
                final MessageDigest md = MessageDigest.getInstance("MD5");

                int read;
                do {
                    // Reads 1024-byte chunks until end of stream (-1), feeding only the bytes
                    // actually read to the digest.
                    read = is.read(buffer);
                    if (read > 0) {
                        md.update(buffer, 0, read);
                    }
                } while (read != -1);

                is.close();

                final byte[] digest = md.digest();
                final String fileChecksum = DatatypeConverter.printHexBinary(digest);

                // printHexBinary gives uppercase hex, so the match is exact and case-sensitive.
                if (!fileChecksum.equals("D6BA76A290188BE01EFC058AC7C82342")) {
                    // A bare Throwable is not an Exception, so it skips the inner catch and
                    // reaches the outer rethrow, which aborts class initialisation. IO,
                    // missing-resource and algorithm errors are only printed, and initialisation
                    // goes on.
                    throw new Throwable("UYY");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The RuntimeException
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
