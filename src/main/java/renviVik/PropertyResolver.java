package renviVik;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;

/**
 * Hooks for resolving the parts of a property path.
 */
public interface PropertyResolver {
    Class<?> findClass(Class<?> current, String name);

    Constructor<?>[] findConstructors(Class<?> target, String name) throws ClientException2;

    Object resolveObject(Object current, String name) throws ClientException2;

    Object resolveField(Class<?> type, String name) throws ClientException2;

    boolean isAccessible(Object current, String name) throws ClientException2;

    BeanHolder resolveBean(BeanHolder result, PropertyDescriptor[] properties, Object current, String name) throws ClientException2;

    Object getProperty(Object target, String name) throws ClientException2;

    Object getIndexedProperty(Object target, String name) throws ClientException2;
}
