package renviVik;

/**
 * One call on a proxy, handed down the interceptor chain.
 */
public interface MethodInvocation {
    Object proceed() throws Throwable;
}
