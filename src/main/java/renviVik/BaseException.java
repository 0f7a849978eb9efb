package renviVik;

/**
 * Checked base of the framework's own exceptions.
 */
public abstract class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
