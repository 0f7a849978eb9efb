package renviVik;

import java.lang.reflect.Method;

/**
 * One call on a proxy, handed down the interceptor chain.
 */
public interface MethodInvocation {
    Method getMethod();

    Object[] getArguments();

    Object getThis();

    Object proceed() throws Throwable;
}
