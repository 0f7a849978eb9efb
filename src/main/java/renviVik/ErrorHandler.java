/*
 * Declares a single-method callback that receives a Throwable to deal with.
 */
package renviVik;

public interface ErrorHandler {
    void handle(Throwable thrown);
}
