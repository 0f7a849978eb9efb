/*
 * Callback that receives a class loader through onClassLoader.
 */
package renviVik;

public interface ClassLoaderCallback {
    void onClassLoader(ClassLoader classLoader);
}
