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
    public static final Comparator<Object> DEFAULT_COMPARATOR = (left, right) -> {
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
    private final Comparator<Object> comparator;

    public ValueVisitor() {
        this(null, DEFAULT_COMPARATOR);
    }

    public ValueVisitor(MemberRef context) {
        this(context, DEFAULT_COMPARATOR);
    }

    public ValueVisitor(MemberRef context, Comparator<Object> comparator) {
        this.context = context;
        this.comparator = comparator;
    }

    /**
     * Root object and variables; null when evaluating without a context.
     */
    public MemberRef getContext() {
        return this.context;
    }

    public Comparator<Object> getComparator() {
        return this.comparator;
    }
}
