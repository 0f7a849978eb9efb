package renviVik;

/**
 * Pairs a piece of advice with the key it applies to.
 */
public interface PairKey {
    Advice getAdvice();

    Object getKey();

    boolean isValid();
}
