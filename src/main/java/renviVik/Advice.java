package renviVik;

/**
 * Marker for every piece of advice a proxy can carry (interceptors, return callbacks, filters).
 */
public interface Advice {
}
