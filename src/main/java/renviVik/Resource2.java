package renviVik;

/**
 * A named source of properties, backed by an object of type T.
 */
public abstract class Resource2<T> {

    protected final String name;
    protected final T source;

    public Resource2(String name, T source) {
        Assert.notNull(name, "Property source name must not be null");
        Assert.notNull(source, "Property source must not be null");
        this.name = name;
        this.source = source;
    }

    /**
     * A source with no backing object of its own.
     */
    @SuppressWarnings("unchecked")
    protected Resource2(String name) {
        this(name, (T) new Object());
    }

    public String getName() {
        return this.name;
    }

    /**
     * Whether this source holds the named property.
     */
    public abstract boolean matches(String value);

    public abstract Object getProperty(String propertyName);

    @Override
    public String toString() {
        return getClass().getSimpleName() + " {name='" + this.name + "'}";
    }
}
