package renviVik;

/**
 * A bean definition could not be processed.
 */
public class MemberInfoBase extends RuntimeException {

    public MemberInfoBase(String message, Throwable cause) {
        super(message, cause);
    }

    public MemberInfoBase(String resourceDescription, String beanName, String message, Throwable cause) {
        super("Invalid bean definition with name '" + beanName + "' defined in " + resourceDescription + ": " + message, cause);
    }
}
