/*
 * Declares an interface with no members, so implementing it adds no methods to a class.
 */
package renviVik;

public interface ConfigNode {
}
