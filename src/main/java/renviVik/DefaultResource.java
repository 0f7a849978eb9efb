/*
 * Implements Resource by delegating both getResource and getClassLoader to one wrapped
 * NodeDefinition. The no-argument constructor wraps a new ResourceLoader2.
 */
package renviVik;

/**
 * Finds resources through another NodeDefinition.
 */
public class DefaultResource implements Resource {

    private final NodeDefinition loader;

    public DefaultResource() {
        this(new ResourceLoader2());
    }

    /**
     * Stored unchecked, so a null loader fails only when first used.
     */
    public DefaultResource(NodeDefinition loader) {
        this.loader = loader;
    }

    @Override
    public ChildOption getResource(String location) {
        return this.loader.getResource(location);
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.loader.getClassLoader();
    }
}
