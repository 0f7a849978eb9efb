package renviVik;

/**
 * Base of ClassIntegrityChecker; it adds nothing of its own.
 */
public abstract class BaseComponent {
}
