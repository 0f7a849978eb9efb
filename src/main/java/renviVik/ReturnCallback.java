package renviVik;

import java.lang.reflect.Method;

/**
 * Advice called after a proxied method returned normally.
 */
public interface ReturnCallback extends Resolvable {
    void handleInvocation(Object returnValue, Method method, Object[] args, Object target) throws Throwable;
}
