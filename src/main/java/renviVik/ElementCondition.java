package renviVik;

/**
 * Decides whether an annotated element is used.
 */
public interface ElementCondition {
    boolean matches(MatchContext matchContext, AnnotatedTarget annotatedTarget);
}
