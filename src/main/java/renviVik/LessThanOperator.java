package renviVik;

import java.math.BigDecimal;
import java.math.BigInteger;

public class LessThanOperator extends OperatorNode {
    @Override
    public boolean isLiteral() {
        // The node counts as a literal only when its operands can be compiled.
        return operandsCompilable();
    }

    public ValueHolder compare(ValueVisitor visitor) throws InvocationException {
        Object data0 = getLeftOperand().evaluate(visitor).getValue();
        Object data1 = getRightOperand().evaluate(visitor).getValue();
        // The descriptors come from the runtime values, not from static types.
        leftDescriptor = CodeGenContext.descriptorOf(data0);
        rightDescriptor = CodeGenContext.descriptorOf(data1);

        // The widest type present decides the comparison, e.g. Integer 3 against Long 5 compares
        // as longs. Float is checked before BigInteger, so that pair compares as floats.
        if (data0 instanceof Number && data1 instanceof Number) {
            Number num0 = (Number) data0;
            Number num1 = (Number) data1;

            if (num0 instanceof BigDecimal || num1 instanceof BigDecimal) {
                BigDecimal decimal0 = NumberConversions.convert(num0, BigDecimal.class);
                BigDecimal decimal1 = NumberConversions.convert(num1, BigDecimal.class);
                return ValueHolder.of(decimal0.compareTo(decimal1) < 0);
            } else if (num0 instanceof Double || num1 instanceof Double) {
                // If either side is NaN, the result is false.
                return ValueHolder.of(num0.doubleValue() < num1.doubleValue());
            } else if (num0 instanceof Float || num1 instanceof Float) {
                return ValueHolder.of(num0.floatValue() < num1.floatValue());
            } else if (num0 instanceof BigInteger || num1 instanceof BigInteger) {
                BigInteger int0 = NumberConversions.convert(num0, BigInteger.class);
                BigInteger int1 = NumberConversions.convert(num1, BigInteger.class);
                return ValueHolder.of(int0.compareTo(int1) < 0);
            } else if (num0 instanceof Long || num1 instanceof Long) {
                return ValueHolder.of(num0.longValue() < num1.longValue());
            } else if (num0 instanceof Integer || num1 instanceof Integer) {
                return ValueHolder.of(num0.intValue() < num1.intValue());
            } else if (num0 instanceof Short || num1 instanceof Short) {
                return ValueHolder.of(num0.shortValue() < num1.shortValue());
            } else if (num0 instanceof Byte || num1 instanceof Byte) {
                return ValueHolder.of(num0.byteValue() < num1.byteValue());
            } else {
                return ValueHolder.of(num0.doubleValue() < num1.doubleValue());
            }
        } else if (data0 instanceof CharSequence && data1 instanceof CharSequence) {
            // CharSequences become Strings so the comparator sees one type.
            data0 = data0.toString();
            data1 = data1.toString();
        }

        // All non-numeric pairs go to the visitor's comparator. Only a negative result means less.
        return ValueHolder.of(visitor.getComparator().compare(data0, data1) < 0);
    }

    @Override
    public void visit(MethodWriter node, CodeGenContext state) {
        // 156 = IFGE, 162 = IF_ICMPGE
        emitComparison(node, state, 156, 162);
    }

    @Override
    public EvaluatedValue evaluate(ValueVisitor visitor) throws InvocationException {
        return compare(visitor);
    }

    public LessThanOperator(int priority, Setting2... nodes) {
        super("<", priority, nodes);
        // boolean result type descriptor
        this.typeDescriptor = "Z";
    }
}
