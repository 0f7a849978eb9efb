package renviVik;

import java.lang.reflect.Method;

/**
 * Decides the arguments an advice method is called with.
 */
public interface MethodBinding {
    Object[] bind(Method adviceMethod, Object returnValue, Throwable ex);
}
