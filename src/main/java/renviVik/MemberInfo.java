package renviVik;

/**
 * What an EventListener is told about a unit of work: a description and, on failure, its cause.
 */
public class MemberInfo {

    private final String description;
    private final Throwable cause;

    public MemberInfo(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
