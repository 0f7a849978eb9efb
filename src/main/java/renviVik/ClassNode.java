package renviVik;

/**
 * What a parsed class file says about the class itself.
 */
public interface ClassNode {
    String getClassName();
}
