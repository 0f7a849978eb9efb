package renviVik;

public class AccessorException extends Exception {

    public AccessorException(String message) {
        super(message);
    }
}
