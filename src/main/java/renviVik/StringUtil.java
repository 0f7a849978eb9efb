/*
 * Null-tolerant emptiness checks, a Java identifier test, and comma joining and splitting for
 * lists.
 */
package renviVik;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Unlike isNotEmpty, a text made only of whitespace, such as "  ", counts as having no text.
     */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * A Java identifier, e.g. a property or qualifier name.
     */
    public static boolean isValidName(String name) {
        // For example, "1abc" fails on its first char and "a-b" fails on its second.
        if (name == null || name.isEmpty() || !Character.isJavaIdentifierStart(name.charAt(0))) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            if (!Character.isJavaIdentifierPart(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String join(Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            // The separator is added only when the builder already holds text. A null item appends
            // as "null".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * Splits a comma-separated list; empty fields are kept, null or an empty text gives no fields.
     */
    public static String[] splitList(String text) {
        if (text == null) {
            return new String[0];
        }
        List<String> fields = new ArrayList<String>();
        int start = 0;
        int comma;
        // For example, "a,,b," gives "a", "", "b" from this loop, and then the non-empty check
        // adds the trailing empty field, so there are four fields. An empty text gives none.
        while ((comma = text.indexOf(',', start)) != -1) {
            fields.add(text.substring(start, comma));
            start = comma + 1;
        }
        if (!text.isEmpty()) {
            fields.add(text.substring(start));
        }
        return fields.toArray(new String[0]);
    }
}
