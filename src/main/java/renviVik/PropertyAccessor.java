package renviVik;

public interface PropertyAccessor
{
    Object getValue(final ValueVisitor p0) throws InvocationException;
    
    ValueHolder getDescriptor(final ValueVisitor p0) throws InvocationException;
    
    boolean isSet(final ValueVisitor p0) throws InvocationException;
    
    void setValue(final ValueVisitor p0, final Object p1) throws InvocationException;
    
    String getName();
    
    int getIndex();
    
    PropertyAccessor getVariant(final int p0);
    
    Class<?> getValueClass(final Object p0);
    
    int getSize();
    
    int getCount();
}
