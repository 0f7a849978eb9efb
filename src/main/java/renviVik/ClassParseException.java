package renviVik;

import java.io.IOException;

/**
 * A class file could not be parsed.
 */
public class ClassParseException extends IOException {

    public ClassParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
