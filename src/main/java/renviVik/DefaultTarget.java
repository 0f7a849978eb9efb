package renviVik;

/**
 * Handles @ToggleOptions (named by its @Provider).
 */
public class DefaultTarget {
}
