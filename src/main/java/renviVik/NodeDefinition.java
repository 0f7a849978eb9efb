package renviVik;

/**
 * Finds resources by location ("classpath:...", a URL or a file path).
 */
public interface NodeDefinition {
    ChildOption getResource(String location);

    ClassLoader getClassLoader();
}
