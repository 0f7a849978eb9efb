/*
 * Builds six path fragments when the class loads and uses them to read two image resources into
 * RGBA byte buffers. The static block splits the source file name, taken from a fresh exception's
 * stack trace, on the U+205F character. It decodes twelve pieces in pairs into six strings and
 * then reverses their order. loadBuffers joins fragments 0–2 and 3–5 into two resource paths,
 * reads each image and converts its ARGB pixels to RGBA. All state is static and fixed once class
 * initialization finishes.
 */
package renviVik;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class TextureLoader {

    private static String[] strings;
    private static String[] pieces;

    // The encoded pieces come from this class's source file name; they are decoded and then put in reverse order
    static {
        // Fewer than twelve pieces would make decodeStrings throw ArrayIndexOutOfBoundsException
        // while the class initializes.
        pieces = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[6];
        decodeStrings();
        // Reversal runs after decoding, so the first path is built from pieces 0 through 5 and the
        // second from pieces 6 through 11.
        reverseStrings();
    }

    /**
     * Loads the two image resources as RGBA buffers, or returns null if reading fails.
     */
    public static ByteBuffer[] loadBuffers() {
        // A missing resource gives a null stream, which becomes a null array element rather than
        // an error.
        InputStream icon16 = TextureLoader.class.getResourceAsStream(strings[0] + strings[1] + strings[2]);
        InputStream icon32 = TextureLoader.class.getResourceAsStream(strings[3] + strings[4] + strings[5]);
        try {
            ByteBuffer[] bufferArray = new ByteBuffer[2];
            bufferArray[0] = readImageBuffer(icon16);
            bufferArray[0x5a ^ 0x5b] = readImageBuffer(icon32);
            return bufferArray;
        } catch (IOException ignored) {
            ignored.printStackTrace();
        } finally {
            closeQuietly(icon16);
            closeQuietly(icon32);
            icon16 = null;
            icon32 = null;
        }
        return null;
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads an image and converts its ARGB pixels to RGBA; returns null for a null stream.
     */
    private static ByteBuffer readImageBuffer(InputStream buffer) throws IOException {
        if (buffer == null) {
            return null;
        } else {
            BufferedImage bufferedImage = null;
            try {
                bufferedImage = ImageIO.read(buffer);
                // Reads the whole image with scansize equal to width, so pixel (x, y) sits at
                // index y*width + x as a packed ARGB int.
                int[] rgbData = bufferedImage.getRGB(0x69 ^ 0x69, 0x64 ^ 0x64, bufferedImage.getWidth(), bufferedImage.getHeight(), null, 0x7f ^ 0x7f, bufferedImage.getWidth());
                ByteBuffer byteBuffer = ByteBuffer.allocate(4 * rgbData.length);
                for (int rgb : rgbData) {
                    // Shifting left by 8 drops alpha and moves RGB up, and the sign-extending
                    // right shift masked with 255 brings alpha to the low byte. For example,
                    // 0x80112233 becomes 0x11223380, which is written big-endian as R, G, B, A.
                    byteBuffer.putInt(rgb << 8 | rgb >> 24 & 255);
                }
                // Flip sets the limit to the bytes written and the position to zero, so readers
                // start at the first pixel.
                byteBuffer.flip();
                return byteBuffer;
            } finally {
                buffer = null;
                bufferedImage = null;
            }
        }
    }

    /**
     * Decodes the pieces pairwise (text, key) into the strings array.
     */
    private static void decodeStrings() {
        // Each pair is decoded and then both pieces are nulled; reverseStrings later flips the
        // slot order.
        strings[5] = xorDecode(pieces[0], pieces[1]);
        pieces[0] = null;
        pieces[0x5f ^ 0x5e] = null;
        strings[4] = xorDecode(pieces[2], pieces[3]);
        pieces[2] = null;
        pieces[3] = null;
        strings[3] = shiftDecode(pieces[4], pieces[5]);
        pieces[4] = null;
        pieces[5] = null;
        strings[2] = xorCipher(pieces[6], pieces[7]);
        pieces[6] = null;
        pieces[7] = null;
        strings[0x31 ^ 0x30] = shiftDecode(pieces[8], pieces[9]);
        pieces[8] = null;
        pieces[9] = null;
        strings[0] = xorDecode(pieces[10], pieces[11]);
        pieces[10] = null;
        pieces[0x87 ^ 0x83] = null;
    }

    // XORs each character with the repeating key
    private static String xorCipher(String inputString, String xorKey) {
        char[] keyArray = xorKey.toCharArray();
        StringBuilder outputBuilder = new StringBuilder();
        for (int index = 0;
             index < inputString.length();
             ++index) {
            char inputChar = inputString.charAt(index);
            // The key repeats by modulo, so with a three-character key, character 4 uses key
            // character 1.
            char keyChar = keyArray[index % keyArray.length];
            char resultChar = (char) (inputChar ^ keyChar);
            outputBuilder.append(resultChar);
        }
        return outputBuilder.toString();
    }

    // XORs each character with the repeating key, building the result in a char array
    private static String xorDecode(String piece, String key) {
        char[] chars = piece.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[chars.length];
        for (int i = 0;
             i < chars.length;
             ++i) {
            char currentChar = chars[i];
            char keyChar = keyChars[i % keyChars.length];
            result[i] = (char) (currentChar ^ keyChar);
        }
        return new String(result);
    }

    // Subtracts a value derived from the key's characters and length from each character
    private static String shiftDecode(String piece, String key) {
        long sum = 0;
        for (char keyChar : key.toCharArray()) {
            sum += (long) keyChar;
        }
        // The key length is added here and subtracted again below, so the total shift is the
        // character sum plus twice the length. For key "ab" (97 + 98), each character drops by
        // 199.
        sum += (long) key.length();
        StringBuilder result = new StringBuilder();
        for (char currentChar : piece.toCharArray()) {
            // The char cast keeps the low 16 bits, so results wrap modulo 65536.
            char decodedChar = (char) ((int) (currentChar - sum - key.length()));
            result.append(decodedChar);
        }
        return result.toString();
    }

    /**
     * Reverses the order of the strings array.
     */
    public static void reverseStrings() {
        String[] reversedStrings = new String[strings.length];
        int newIndex = 0;
        // Starts at length minus one and fills the new array from the front.
        for (int i = strings.length - (0xbd ^ 0xbc);
             i >= 0;
             --i) {
            reversedStrings[newIndex] = strings[i];
            ++newIndex;
        }
        // The reference is replaced, so every call flips the order again; the static block calls
        // it once.
        strings = reversedStrings;
    }

}
