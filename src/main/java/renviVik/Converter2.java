package renviVik;

/**
 * Converts one source object into the target type.
 */
public interface Converter2 {
    Object apply(Object source);
}
