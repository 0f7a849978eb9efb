package renviVik;

/**
 * Advice that a ProxyFactory accepts through addResolvable.
 */
public interface Resolvable extends Advice {
}
