package renviVik;

/**
 * How advice is applied; PROXY wraps beans in proxies made by a ProxyFactory.
 */
public enum AdviceMode {
    PROXY
}
