package renviVik;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;

public abstract class PropertyAccessorAdapter implements PropertyResolver {
   @Override
   public Class<?> findClass(Class<?> current, String name) {
      return null;
   }

   @Override
   public Constructor<?>[] findConstructors(Class<?> target, String name) throws ClientException2 {
      return null;
   }

   @Override
   public Object resolveObject(Object current, String name) throws ClientException2 {
      return current;
   }

   @Override
   public Object resolveField(Class<?> type, String name) throws ClientException2 {
      return null;
   }

   @Override
   public boolean isAccessible(Object current, String name) throws ClientException2 {
      return true;
   }

   @Override
   public BeanHolder resolveBean(BeanHolder result, PropertyDescriptor[] properties, Object current, String name) throws ClientException2 {
      return result;
   }

   @Override
   public Object getProperty(Object target, String name) throws ClientException2 {
      return target;
   }

   @Override
   public Object getIndexedProperty(Object target, String name) throws ClientException2 {
      return target;
   }
}
