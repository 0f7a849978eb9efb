package renviVik;

/**
 * Tells whether an advice runs before the call (voidAllowed) or after it (required).
 */
public interface Positioned {
    boolean isVoidAllowed();

    boolean isRequired();
}
