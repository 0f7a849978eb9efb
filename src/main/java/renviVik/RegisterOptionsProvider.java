package renviVik;

/**
 * Handles @RegisterOptions (named by its @Provider).
 */
public class RegisterOptionsProvider {
}
