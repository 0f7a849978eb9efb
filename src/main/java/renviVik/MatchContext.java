package renviVik;

/**
 * What a condition is checked against.
 */
public interface MatchContext {

    /**
     * The active environment, or null when there is none.
     */
    Environment getEnvironment();

    interface Environment {
        /**
         * Whether any of the profiles is active.
         */
        boolean matches(String... profiles);
    }
}
