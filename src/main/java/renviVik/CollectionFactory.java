package renviVik;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class CollectionFactory {

    private CollectionFactory() {
    }

    /**
     * An empty collection of the given type: interfaces get a default implementation, concrete
     * types are instantiated.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Collection<Object> createCollection(Class<?> collectionType, Class<?> elementType, int capacity) {
        if (collectionType.isInterface()) {
            if (collectionType == List.class || collectionType == Collection.class) {
                return new ArrayList<Object>(capacity);
            }
            if (collectionType == SortedSet.class || collectionType == NavigableSet.class) {
                return new TreeSet<Object>();
            }
            if (collectionType == Set.class) {
                return new LinkedHashSet<Object>(capacity);
            }
            throw new IllegalArgumentException("Unsupported Collection interface: " + collectionType.getName());
        }
        if (EnumSet.class.isAssignableFrom(collectionType)) {
            Assert.notNull(elementType, "Cannot create EnumSet for unknown element type");
            return EnumSet.noneOf((Class) elementType);
        }
        if (!Collection.class.isAssignableFrom(collectionType)) {
            throw new IllegalArgumentException("Unsupported Collection type: " + collectionType.getName());
        }
        try {
            return (Collection<Object>) collectionType.getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException("Could not instantiate Collection type: " + collectionType.getName(), ex);
        }
    }
}
