package renviVik;

import java.lang.reflect.Method;

public final class MethodLookup {

    private MethodLookup() {
    }

    /**
     * The method the target class runs for the given (e.g. interface) method, or null when the
     * class has none.
     */
    public static Method findTargetMethod(Method method, Class<?> targetClass) {
        if (targetClass == null || method.getDeclaringClass() == targetClass) {
            return method;
        }
        try {
            return targetClass.getMethod(method.getName(), method.getParameterTypes());
        } catch (NoSuchMethodException ex) {
            for (Class<?> c = targetClass; c != null; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredMethod(method.getName(), method.getParameterTypes());
                } catch (NoSuchMethodException ignored) {
                }
            }
            return null;
        }
    }
}
