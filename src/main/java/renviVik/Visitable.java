/*
 * Declares no members; Visitor2 extends it and adds none either.
 */
package renviVik;

public interface Visitable {
}
