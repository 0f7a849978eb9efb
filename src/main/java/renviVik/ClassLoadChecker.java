/*
 * WRAPPERS pairs each primitive type, void included, with its wrapper and is filled once when the
 * class loads. isAssignable uses it in both directions, and isAssignableValue builds on
 * isAssignable. The other two methods pick a class loader and turn a dotted class name into a
 * slash path.
 */
package renviVik;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Class loading and assignability checks that treat a primitive and its wrapper alike.
 */
public final class ClassLoadChecker {

    /**
     * Identity keys are enough here, because each primitive has exactly one Class object.
     */
    private static final Map<Class<?>, Class<?>> WRAPPERS = new IdentityHashMap<Class<?>, Class<?>>();

    static {
        WRAPPERS.put(boolean.class, Boolean.class);
        WRAPPERS.put(byte.class, Byte.class);
        WRAPPERS.put(char.class, Character.class);
        WRAPPERS.put(short.class, Short.class);
        WRAPPERS.put(int.class, Integer.class);
        WRAPPERS.put(long.class, Long.class);
        WRAPPERS.put(float.class, Float.class);
        WRAPPERS.put(double.class, Double.class);
        WRAPPERS.put(void.class, Void.class);
    }

    private ClassLoadChecker() {
    }

    public static ClassLoader getDefaultClassLoader() {
        ClassLoader loader = null;
        try {
            // A security manager may refuse access to the context loader. In that case, or when no
            // context loader is set, this class's own loader is used.
            loader = Thread.currentThread().getContextClassLoader();
        } catch (SecurityException ignored) {
        }
        return loader != null ? loader : ClassLoadChecker.class.getClassLoader();
    }

    public static String toResourcePath(String className) {
        // Only the dots change: "a.b.C" becomes "a/b/C", with no ".class" suffix added.
        return className.replace('.', '/');
    }

    /**
     * Whether a value of type rhsType can be assigned to lhsType.
     */
    public static boolean isAssignable(Class<?> lhsType, Class<?> rhsType) {
        if (lhsType.isAssignableFrom(rhsType)) {
            return true;
        }
        // Boxing case: int to Number holds, because Integer is assignable to Number.
        if (rhsType.isPrimitive()) {
            Class<?> wrapper = WRAPPERS.get(rhsType);
            return wrapper != null && lhsType.isAssignableFrom(wrapper);
        }
        // Unboxing case: only the exact wrapper fits. Integer to int holds, but Long to int does
        // not.
        return lhsType.isPrimitive() && rhsType == WRAPPERS.get(lhsType);
    }

    /**
     * Null fits any non-primitive type.
     */
    public static boolean isAssignableValue(Class<?> type, Object value) {
        return value != null ? isAssignable(type, value.getClass()) : !type.isPrimitive();
    }
}
