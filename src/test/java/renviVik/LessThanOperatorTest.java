/*
 * Tests a less-than node of an expression tree in three ways: direct evaluation over mixed number
 * and string operands, bytecode output once evaluation has folded literal operands, and whole
 * condition strings parsed through InvocationFactory. The num helper builds a literal node that
 * evaluates to its value and, when visited, emits an ldc of that value and pushes its primitive
 * descriptor onto the context.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class LessThanOperatorTest {

    /** A compilable number node. */
    private static Setting2 num(Object value) {
        return new Setting2(0) {
            public ValueHolder getValueHolder(ValueVisitor v) { return new ValueHolder(value); }
            public boolean isLiteral() { return true; }
            public void visit(MethodWriter writer, CodeGenContext context) {
                writer.visitLdcInsn(value);
                context.pushDescriptor(CodeGenContext.primitiveOf(CodeGenContext.descriptorOf(value)));
            }
        };
    }

    /**
     * Builds the node at position 0, evaluates it with a visitor given null, and returns the raw
     * result object.
     */
    private static Object less(Setting2 left, Setting2 right) throws InvocationException {
        return new LessThanOperator(0, left, right).evaluate(new ValueVisitor(null)).getValue();
    }

    @Test
    void comparesByTheWidestNumberTypeAndByComparator() throws Exception {
        assertEquals(true, less(num(3), num(5L)));
        assertEquals(false, less(num(5.0), num(3)));
        // NaN compares false against any number, so NaN < 1 is expected to be false.
        assertEquals(false, less(num(Double.NaN), num(1)));
        assertEquals(true, less(num(new BigDecimal("1.5")), num(2)));
        // A BigInteger and a long are expected to compare as numbers, giving 10 < 3, which is
        // false.
        assertEquals(false, less(num(BigInteger.TEN), num(3L)));
        // Two string settings compare by their text, so "a" < "b"; a number against a string is
        // rejected.
        assertEquals(true, less(new StringSetting("a", 0), new StringSetting("b", 4)));
        assertEquals(false, less(new StringSetting("b", 0), new StringSetting("a", 4)));
        assertThrows(IllegalArgumentException.class, () -> less(num(1), new StringSetting("x", 4)));
    }

    @Test
    void compilesIntComparison() throws Exception {
        LessThanOperator op = new LessThanOperator(0, num(1), num(2));
        // The node counts as a literal only after evaluate has run over two literal int operands.
        assertFalse(op.isLiteral());
        op.evaluate(new ValueVisitor(null));
        assertTrue(op.isLiteral());
        MethodWriter writer = new MethodWriter();
        CodeGenContext context = new CodeGenContext();
        // In the expected bytes, if_icmpge at offset 4 jumps 7 to iconst_0 at 11, and goto at 8
        // jumps 4 to 12, just past the end.
        op.visit(writer, context);
        // ldc #1, ldc #2, if_icmpge +7, iconst_1, goto +4, iconst_0
        assertArrayEquals(new byte[]{0x12, 1, 0x12, 2, (byte) 0xA2, 0, 7, 4, (byte) 0xA7, 0, 4, 3}, writer.code.toByteArray());
        // The comparison leaves a boolean, descriptor Z, as the one value on the stack.
        assertEquals("Z", context.lastDescriptor());
        assertEquals(1, writer.owner.stackSize);
        // An int against a long is not folded into a literal after evaluation, unlike the int pair
        // above.
        LessThanOperator mixed = new LessThanOperator(0, num(1), num(2L));
        mixed.evaluate(new ValueVisitor(null));
        assertFalse(mixed.isLiteral());
    }

    /**
     * Target method for the listener test; only its signature and its int argument are used.
     */
    public static void onEvent(int amount) {
    }

    @Test
    void listenerConditionsAreEvaluated() throws Exception {
        InvocationFactory factory = new InvocationFactory();
        Method method = getClass().getMethod("onEvent", int.class);
        MethodKey key = new MethodKey(method, getClass());
        // Call context for onEvent with argument 3 and a bean lookup that answers 10 for any name.
        MemberRef context = factory.createInvocation(new Event3(this), getClass(), method, new Object[]{3}, name -> 10);
        // #a0 is the argument 3 and @limit the bean value 10, so 3 < 10 is true. The next line
        // names the same argument #p0, giving 10 < 3, which is false.
        assertTrue(factory.callBoolean("#a0 < @limit", key, context));
        assertFalse(factory.callBoolean("@limit < #p0", key, context));
        assertTrue(factory.callBoolean("true", key, context));
        // An unfinished expression is rejected, and a string literal that is not a boolean makes
        // the call throw IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> factory.callBoolean("#a0 <", key, context));
        assertThrows(IllegalStateException.class, () -> factory.callBoolean("'text'", key, context));
        MemberRef noBeans = factory.createInvocation(new Event3(this), getClass(), method, new Object[]{3}, null);
        // With a null bean lookup, @limit cannot be resolved and evaluation throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> factory.callBoolean("#a0 < @limit", key, noBeans));
    }
}
