package renviVik;

public class PropertyLookupException extends Exception {

    public PropertyLookupException(String message) {
        super(message);
    }
}
