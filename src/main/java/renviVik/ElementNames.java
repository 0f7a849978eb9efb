/*
 * Builds, once at class load, a fixed lookup from seven widget classes to display strings. The
 * static initializer splits an encoded table into pieces, decodes seven (payload, key) pairs with
 * three decoders into a scratch array, and reverses that array. It then moves each string into the
 * map and nulls its slot. getClassName only reads the finished map.
 */
package renviVik;

import java.util.HashMap;
import java.util.Map;

public class ElementNames {
    /**
     * Filled only in the static initializer with seven entries and never changed by this class
     * afterwards.
     */
    public static final Map<Class<? extends Widget>, String> names;
    /**
     * Seven-slot scratch array; every slot is null once the static initializer finishes.
     */
    private static String[] strings;
    /**
     * Read in pairs (payload at even index, key at the next odd index), and each pair is nulled
     * right after decoding.
     */
    private static String[] encodedStrings;
    
    public ElementNames() {
        "".length();
    }
    
    /**
     * Gives null for any class other than the seven registered in the static initializer.
     */
    public static String getClassName(final Class<? extends Widget> clazz) {
        return ElementNames.names.get(clazz);
    }
    
    /**
     * Pair k (pieces 2k and 2k+1) is written to slot 6-k, so the table must hold at least 14
     * pieces or indexing fails.
     */
    private static void decodeStrings() {
        ElementNames.strings[6] = xorDecode(ElementNames.encodedStrings[0], ElementNames.encodedStrings[1]);
        ElementNames.encodedStrings[0] = null;
        ElementNames.encodedStrings[1] = null;
        ElementNames.strings[5] = decodeShifted(ElementNames.encodedStrings[2], ElementNames.encodedStrings[3]);
        ElementNames.encodedStrings[2] = null;
        ElementNames.encodedStrings[3] = null;
        ElementNames.strings[4] = decodeShifted(ElementNames.encodedStrings[4], ElementNames.encodedStrings[5]);
        ElementNames.encodedStrings[4] = null;
        ElementNames.encodedStrings[5] = null;
        ElementNames.strings[3] = xorDecodeAlt(ElementNames.encodedStrings[6], ElementNames.encodedStrings[7]);
        ElementNames.encodedStrings[6] = null;
        ElementNames.encodedStrings[7] = null;
        ElementNames.strings[2] = xorDecode(ElementNames.encodedStrings[8], ElementNames.encodedStrings[9]);
        ElementNames.encodedStrings[8] = null;
        ElementNames.encodedStrings[9] = null;
        ElementNames.strings[1] = xorDecodeAlt(ElementNames.encodedStrings[10], ElementNames.encodedStrings[11]);
        ElementNames.encodedStrings[10] = null;
        ElementNames.encodedStrings[11] = null;
        ElementNames.strings[0] = xorDecodeSequences(ElementNames.encodedStrings[12], ElementNames.encodedStrings[13]);
        ElementNames.encodedStrings[12] = null;
        ElementNames.encodedStrings[13] = null;
    }
    
    /**
     * Character i of the result is s[i] XOR key[i mod key length], so a 5-char payload with a
     * 2-char key uses key chars 0,1,0,1,0. An empty key throws ArithmeticException on the modulo
     * if s is non-empty.
     */
    private static String xorDecode(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int length = 0;
        "".length();
        if (4 == 1) {
            throw null;
        }
        while (length < s.length()) {
            sb.append((char)(s.charAt(length) ^ charArray[length % charArray.length]));
            ++length;
        }
        return sb.toString();
    }
    
    /**
     * Same XOR rule as xorDecode, but it fills a char array sized to the payload instead of a
     * StringBuilder.
     */
    private static String xorDecodeAlt(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int length = 0;
        "".length();
        if (3 != 3) {
            throw null;
        }
        while (length < charArray.length) {
            array[length] = (char)(charArray[length] ^ charArray2[length % charArray2.length]);
            ++length;
        }
        return new String(array);
    }
    
    /**
     * Subtracts the key's character sum plus twice its length from every payload char. For a key
     * with codes 1 and 2, n = 3 + 2 = 5, and each char drops by 5 + 2 = 7.
     */
    private static String decodeShifted(final String s, final String s2) {
        long n = 0L;
        "".length();
        final char[] charArray;
        final int length = (charArray = s2.toCharArray()).length;
        int length2 = 0;
        "".length();
        if (0 != 0) {
            throw null;
        }
        while (length2 < length) {
            n += charArray[length2];
            ++length2;
        }
        n += s2.length();
        "".length();
        final StringBuilder sb = new StringBuilder();
        " ".length();
        final char[] charArray2;
        final int length3 = (charArray2 = s.toCharArray()).length;
        int n2 = 0;
        if (2 <= 1) {
            throw null;
        }
        while (n2 < length3) {
            // The long result is cast to char, so only the low 16 bits are kept and values below
            // zero wrap around.
            sb.append((char)(charArray2[n2] - n - s2.length()));
            ++n2;
        }
        return sb.toString();
    }
    
    /**
     * Same XOR rule as xorDecode, taking any CharSequence and converting it to arrays first.
     */
    private static String xorDecodeSequences(final CharSequence charSequence, final CharSequence charSequence2) {
        "".length();
        final char[] charArray = charSequence.toString().toCharArray();
        " ".length();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        "  ".length();
        final char[] array = new char[charArray.length];
        int length = 0;
        "".length();
        if (3 == 1) {
            throw null;
        }
        while (length < charArray.length) {
            array[length] = (char)(charArray[length] ^ charArray2[length % charArray2.length]);
            ++length;
        }
        return new String(array);
    }
    
    public static void reverseStrings() {
        "".length();
        final String[] strings = new String[ElementNames.strings.length];
        int i = 0;
        " ".length();
        // 0x44 ^ 0x45 is 1, so j starts at the last index.
        int j = ElementNames.strings.length - (0x44 ^ 0x45);
        "  ".length();
        "".length();
        while (j >= 0) {
            // With seven slots, new[0] = old[6], so pair 0, decoded into slot 6, ends up at slot
            // 0.
            strings[i] = ElementNames.strings[j];
            ++i;
            --j;
            if (0 < -1) {
                throw null;
            }
        }
        ElementNames.strings = strings;
    }
    
    static {
        // the encoded string table is carried in this class's source file name
        final StackTraceElement element = new Exception().getStackTrace()[0];
        // The pieces are separated by U+205F.
        ElementNames.encodedStrings = element.getFileName().split("\u205f");
        // 0x10 ^ 0x17 is 7: one slot per map entry.
        ElementNames.strings = new String[0x10 ^ 0x17];
        decodeStrings();
        " ".length();
        // Must run after decoding, so that pair k sits at slot k. ActionBuilder gets pair 0 and
        // ChatTextOverlay gets pair 6.
        reverseStrings();
        names = new HashMap<>();
        names.put(ActionBuilder.class, ElementNames.strings[0]);
        // Clearing each slot after the put leaves the map as the only holder of the decoded
        // strings.
        ElementNames.strings[0] = null;
        names.put(ArrayListHud.class, ElementNames.strings[1]);
        ElementNames.strings[1] = null;
        names.put(PotionEffectsHud.class, ElementNames.strings[2]);
        ElementNames.strings[2] = null;
        names.put(EntityPreviewElement.class, ElementNames.strings[3]);
        ElementNames.strings[3] = null;
        names.put(OverlayModule.class, ElementNames.strings[4]);
        ElementNames.strings[4] = null;
        names.put(ClassChecksum.class, ElementNames.strings[5]);
        ElementNames.strings[5] = null;
        names.put(ChatTextOverlay.class, ElementNames.strings[6]);
        ElementNames.strings[6] = null;
    }
}
