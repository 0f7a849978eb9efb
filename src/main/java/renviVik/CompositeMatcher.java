package renviVik;

/**
 * A Converter that also checks each pair of types it is asked about.
 */
public interface CompositeMatcher extends Converter {
    boolean matches(Point sourceType, Point targetType);
}
