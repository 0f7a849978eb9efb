/*
 * Wraps one value of any type, including null. The two shared holders let of(boolean) return an
 * existing instance instead of creating one.
 */
package renviVik;

/**
 * A value computed by an expression node.
 */
public class ValueHolder implements EvaluatedValue {

    public static final ValueHolder TRUE = new ValueHolder(Boolean.TRUE);
    public static final ValueHolder FALSE = new ValueHolder(Boolean.FALSE);

    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public static ValueHolder of(boolean value) {
        return value ? TRUE : FALSE;
    }

    /**
     * Returns the same object as getValue.
     */
    public Object get() {
        return this.value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // For example, new ValueHolder(5) prints "ValueHolder: 5".
        return "ValueHolder: " + this.value;
    }
}
