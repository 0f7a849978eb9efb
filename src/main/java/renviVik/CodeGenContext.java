package renviVik;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * What compiling an expression knows: the descriptors of the values the code left on the stack.
 */
public class CodeGenContext {

    private final Deque<String> descriptors = new ArrayDeque<String>();

    public void pushDescriptor(String descriptor) {
        this.descriptors.push(descriptor);
    }

    public String lastDescriptor() {
        return this.descriptors.peek();
    }

    /**
     * The JVM descriptor of the value's class, e.g. "Ljava/lang/Integer;"; null for null.
     */
    public static String descriptorOf(Object value) {
        return value != null ? "L" + value.getClass().getName().replace('.', '/') + ";" : null;
    }

    /**
     * The primitive descriptor a number descriptor stands for ("I", "J", "F", "D", ...), or null.
     */
    public static String primitiveOf(String descriptor) {
        if (descriptor == null) {
            return null;
        }
        switch (descriptor) {
            case "I": case "J": case "F": case "D": case "S": case "B": case "Z": case "C":
                return descriptor;
            case "Ljava/lang/Integer;": return "I";
            case "Ljava/lang/Long;": return "J";
            case "Ljava/lang/Float;": return "F";
            case "Ljava/lang/Double;": return "D";
            case "Ljava/lang/Short;": return "S";
            case "Ljava/lang/Byte;": return "B";
            default: return null;
        }
    }

    /**
     * Emits the xxxValue() call that unboxes a boxed number on the stack; a primitive is left as
     * it is.
     */
    public static void unbox(MethodWriter writer, String descriptor) {
        String primitive = primitiveOf(descriptor);
        if (primitive == null || primitive.equals(descriptor)) {
            return;
        }
        String owner = descriptor.substring(1, descriptor.length() - 1);
        String name;
        switch (primitive) {
            case "J": name = "longValue"; break;
            case "F": name = "floatValue"; break;
            case "D": name = "doubleValue"; break;
            default: name = "intValue"; primitive = "I"; break;
        }
        writer.visitMethodInsn(182, owner, name, "()" + primitive);
    }
}
