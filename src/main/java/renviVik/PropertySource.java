package renviVik;

/**
 * The bean definitions a resolver works on, by name.
 */
public interface PropertySource {
    String[] getPropertyNames();

    BeanDefinition getDefinition(String name);

    /**
     * Resolves the placeholders in the registered aliases.
     */
    void bindResolver(ValueResolver valueResolver);

    /**
     * Keeps the resolver for values that are resolved later, such as annotation attributes.
     */
    void applyResolver(ValueResolver valueResolver);
}
