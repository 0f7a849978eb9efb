/*
 * Declares no methods, so implementers use it only as a type marker.
 */
package renviVik;

public interface TypeConverter {
}
