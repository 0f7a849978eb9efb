/*
 * Declares no members, so an implementing class takes on no methods from it.
 */
package renviVik;

public interface ValueSupplier {
}
