package renviVik;

import java.util.Arrays;

public final class ArgumentUtils {

    private ArgumentUtils() {
    }

    public static boolean contains(String[] array, String value) {
        if (array != null) {
            for (String element : array) {
                if (nullSafeEquals(element, value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean areEqual(Object a, Object b) {
        return nullSafeEquals(a, b);
    }

    /**
     * Arrays are equal when their elements are.
     */
    public static boolean nullSafeEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.getClass().isArray() && b.getClass().isArray()) {
            return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
        }
        return a.equals(b);
    }
}
