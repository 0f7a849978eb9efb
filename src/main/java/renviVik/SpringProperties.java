package renviVik;

/**
 * Reads framework switches from the system properties.
 */
public final class SpringProperties {

    private SpringProperties() {
    }

    /**
     * True when the system property is set to "true" (case ignored).
     */
    public static boolean getFlag(String key) {
        try {
            return Boolean.parseBoolean(System.getProperty(key));
        } catch (SecurityException ex) {
            return false;
        }
    }
}
