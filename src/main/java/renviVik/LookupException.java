package renviVik;

/**
 * No single bean of the wanted type could be found.
 */
public class LookupException extends RuntimeException {

    public LookupException(Class<?> type, String message) {
        super("No qualifying bean of type '" + (type != null ? type.getName() : null) + "': " + message);
    }

    /**
     * Number of beans found; none for a plain lookup failure.
     */
    public int getIndex() {
        return 0;
    }
}
