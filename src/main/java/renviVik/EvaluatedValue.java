package renviVik;

/**
 * The result of evaluating an expression node.
 */
public interface EvaluatedValue {
    Object getValue();
}
