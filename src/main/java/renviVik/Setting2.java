package renviVik;

/**
 * A node of a parsed expression, at a position in the expression text, with its operand nodes.
 */
public abstract class Setting2 {

    protected final int position;
    protected final Setting2[] children;
    /**
     * Descriptor of the value the compiled node leaves on the stack; null until known.
     */
    protected String typeDescriptor;

    public Setting2(int position, Setting2... children) {
        this.position = position;
        this.children = children;
    }

    /**
     * The text of a literal node; null for other nodes.
     */
    public String getStringValue() {
        return null;
    }

    public abstract ValueHolder getValueHolder(ValueVisitor valueVisitor) throws InvocationException;

    public EvaluatedValue evaluate(ValueVisitor valueVisitor) throws InvocationException {
        return getValueHolder(valueVisitor);
    }

    /**
     * Whether the node can be compiled to bytecode.
     */
    public boolean isLiteral() {
        return false;
    }

    public void visit(MethodWriter writer, CodeGenContext context) {
        throw new IllegalStateException(getClass().getSimpleName() + " cannot be compiled");
    }
}
