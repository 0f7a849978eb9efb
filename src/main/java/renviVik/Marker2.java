package renviVik;

/**
 * Something with a sort order; lower values come first.
 */
public interface Marker2 {
    int getOrder();
}
