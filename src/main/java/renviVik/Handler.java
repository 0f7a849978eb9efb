/*
 * An empty interface that declares no methods or constants.
 */
package renviVik;

public interface Handler {
}
