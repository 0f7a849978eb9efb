package renviVik;

import java.beans.PropertyDescriptor;

public interface PropertyAccessor2 extends ConfigurableModule {
   void setLevel(int arg0);

   int getLevel();

   Object getValue();

   Class<?> getType();

   PropertyDescriptor[] getPropertyDescriptors();

   PropertyDescriptor findPropertyDescriptor(String arg0) throws PropertyLookupException;
}
