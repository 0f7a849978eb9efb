package renviVik;

import java.util.Comparator;

/**
 * The state an expression is evaluated in: its context and the comparator relational nodes use.
 */
public class ValueVisitor {

    /**
     * Null sorts first; otherwise both values must be Comparable to each other.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final Comparator<Object> DEFAULT_COMPARATOR = (left, right) -> {
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        if (left instanceof Comparable && left.getClass().isInstance(right)) {
            return ((Comparable) left).compareTo(right);
        }
        throw new IllegalArgumentException("Cannot compare " + left.getClass().getName() + " with " + right.getClass().getName());
    };

    private final MemberRef context;

    public ValueVisitor(MemberRef context) {
        this.context = context;
    }

    /**
     * Root object and variables; null when evaluating without a context.
     */
    public MemberRef getContext() {
        return this.context;
    }

    public Comparator<Object> getComparator() {
        return DEFAULT_COMPARATOR;
    }
}
