package renviVik;

public interface Interceptor {
    boolean canInvoke(InvocationTarget invocationTarget, Object proxy
            , Object method) throws InvocationException;

    Object invoke(InvocationTarget invocationTarget, Object proxy
            , Object method) throws InvocationException;
}
