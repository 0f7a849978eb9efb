package renviVik;

/** Joins command words back into text. */
public class StringArrayUtil {
    /** The words from the given index on, joined by single spaces. */
    public static String joinFrom(String[] words, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < words.length; i++) {
            if (i > from) {
                sb.append(' ');
            }
            sb.append(words[i]);
        }
        return sb.toString();
    }
}
