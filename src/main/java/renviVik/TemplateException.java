package renviVik;

/**
 * A template could not be read; the message names the position.
 */
public class TemplateException extends Exception {

    public TemplateException(String templateName, int position, String message) {
        super(templateName + " at position " + position + ": " + message);
    }

    public TemplateException(int position, String templateName, Throwable cause) {
        super(templateName + " at position " + position, cause);
    }

    public TemplateException(int position, String message) {
        super("At position " + position + ": " + message);
    }
}
