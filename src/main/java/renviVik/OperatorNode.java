package renviVik;

/**
 * A binary operator node; compare() of a relational operator records its operands' descriptors.
 */
public abstract class OperatorNode extends Setting2 {

    private final String operatorName;
    protected String leftDescriptor;
    protected String rightDescriptor;

    public OperatorNode(String operatorName, int position, Setting2... operands) {
        super(position, operands);
        this.operatorName = operatorName;
    }

    public Setting2 getLeftOperand() {
        return this.children[0];
    }

    public Setting2 getRightOperand() {
        return this.children[1];
    }

    @Override
    public ValueHolder getValueHolder(ValueVisitor valueVisitor) throws InvocationException {
        EvaluatedValue result = evaluate(valueVisitor);
        return result instanceof ValueHolder ? (ValueHolder) result : new ValueHolder(result.getValue());
    }

    /**
     * Both operands compile, and were last evaluated to numbers of the same primitive kind
     * (int, long, float or double).
     */
    protected boolean operandsCompilable() {
        if (!getLeftOperand().isLiteral() || !getRightOperand().isLiteral()) {
            return false;
        }
        String left = CodeGenContext.primitiveOf(this.leftDescriptor);
        return left != null && "IJFD".contains(left) && left.equals(CodeGenContext.primitiveOf(this.rightDescriptor));
    }

    /**
     * Emits both operands and a comparison leaving 1 (true) or 0 on the stack. ints are compared
     * with intCompareJump; other kinds with lcmp/fcmpg/dcmpg and then compareJump. Both jumps go
     * to the false branch.
     */
    protected void emitComparison(MethodWriter writer, CodeGenContext context, int compareJump, int intCompareJump) {
        getLeftOperand().visit(writer, context);
        String leftDesc = context.lastDescriptor() != null ? context.lastDescriptor() : this.leftDescriptor;
        CodeGenContext.unbox(writer, leftDesc);
        getRightOperand().visit(writer, context);
        String rightDesc = context.lastDescriptor() != null ? context.lastDescriptor() : this.rightDescriptor;
        CodeGenContext.unbox(writer, rightDesc);
        String kind = CodeGenContext.primitiveOf(leftDesc);
        Label elseTarget = new Label();
        Label end = new Label();
        if ("J".equals(kind)) {
            writer.visitInsn(148);
            writer.visitJumpInsn(compareJump, elseTarget);
        } else if ("F".equals(kind)) {
            writer.visitInsn(150);
            writer.visitJumpInsn(compareJump, elseTarget);
        } else if ("D".equals(kind)) {
            writer.visitInsn(152);
            writer.visitJumpInsn(compareJump, elseTarget);
        } else {
            writer.visitJumpInsn(intCompareJump, elseTarget);
        }
        writer.visitInsn(4);
        writer.visitJumpInsn(167, end);
        writer.visitLabel(elseTarget);
        writer.owner.stackSize -= 1;
        writer.visitInsn(3);
        writer.visitLabel(end);
        context.pushDescriptor("Z");
    }

    @Override
    public String toString() {
        return "(" + getLeftOperand() + " " + this.operatorName + " " + getRightOperand() + ")";
    }
}
