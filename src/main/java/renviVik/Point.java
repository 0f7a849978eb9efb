package renviVik;

/**
 * Describes a type for conversion: the class and, for collections, the element type.
 */
public class Point {

    private final Class<?> type;
    private final Point elementType;

    public Point(Class<?> type) {
        this(type, null);
    }

    public Point(Class<?> type, Point elementType) {
        Assert.notNull(type, "Type must not be null");
        this.type = type;
        this.elementType = elementType;
    }

    public Class<?> getType() {
        return this.type;
    }

    /**
     * Null when the element type is unknown or the type is no collection.
     */
    public Point getElementType() {
        return this.elementType;
    }

    @Override
    public String toString() {
        return this.type.getName() + (this.elementType != null ? "<" + this.elementType + ">" : "");
    }
}
