package renviVik;

import java.lang.reflect.Method;

/**
 * A method as seen on one target class.
 */
final class MethodKey {

    private final Method method;
    private final Class<?> targetClass;

    MethodKey(Method method, Class<?> targetClass) {
        this.method = method;
        this.targetClass = targetClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MethodKey && this.method.equals(((MethodKey) other).method)
                && this.targetClass == ((MethodKey) other).targetClass;
    }

    @Override
    public int hashCode() {
        return this.method.hashCode() * 31 + (this.targetClass != null ? this.targetClass.hashCode() : 0);
    }
}
