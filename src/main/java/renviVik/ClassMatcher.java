/*
 * Each matcher holds one class and an optional array of sub-matchers. getSubclasses returns the
 * shared empty array when that array is null, so callers need no null check. Subclasses decide how
 * a class or another matcher matches.
 */
package renviVik;

/**
 * Matches classes against one type. ClassMatcher$1 is the plain form, matching the type and its
 * subtypes.
 */
public abstract class ClassMatcher {

    private static final ClassMatcher[] EMPTY = new ClassMatcher[0];

    private final Class<?> clazz;
    private final ClassMatcher[] subclasses;

    protected ClassMatcher(Class<?> clazz, ClassMatcher[] subclasses) {
        this.clazz = clazz;
        this.subclasses = subclasses;
    }

    public static ClassMatcher[] emptyMatchers() {
        return EMPTY;
    }

    public static ClassMatcher forClass(Class<?> clazz) {
        return new ClassMatcher$1(clazz);
    }

    /**
     * Matches the event's own class.
     */
    public static ClassMatcher forEvent(Event3 event) {
        return forClass(event.getClass());
    }

    public Class<?> getClazz() {
        return this.clazz;
    }

    public ClassMatcher[] getSubclasses() {
        return this.subclasses != null ? this.subclasses : EMPTY;
    }

    public abstract boolean matchesClass(Class<?> cls);

    public abstract boolean matchesType(ClassMatcher classMatcher);

    @Override
    public String toString() {
        // String.valueOf prints "null" rather than throwing when no class is held.
        return String.valueOf(this.clazz);
    }
}
