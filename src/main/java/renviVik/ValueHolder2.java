/*
 * Declares one no-argument getValue returning Object, which EntryMap implements with its own
 * field.
 */
package renviVik;

public interface ValueHolder2 {

    Object getValue();
}
