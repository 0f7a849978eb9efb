package renviVik;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ClassHelper {

    private ClassHelper() {
    }

    /**
     * Every interface the object's class and its superclasses implement, in declaration order.
     */
    public static Class<?>[] getAllInterfaces(Object instance) {
        return getAllInterfacesForClass(instance.getClass());
    }

    /**
     * Every interface the class and its superclasses implement, in declaration order.
     */
    public static Class<?>[] getAllInterfacesForClass(Class<?> type) {
        Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                interfaces.add(i);
            }
        }
        return interfaces.toArray(new Class<?>[0]);
    }
}
