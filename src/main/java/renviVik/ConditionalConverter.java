package renviVik;

/**
 * Converts values between the types it matches.
 */
public interface ConditionalConverter {
    boolean matches(Point sourceType, Point targetType);

    Object convert(Object source, Point sourceType, Point targetType);
}
