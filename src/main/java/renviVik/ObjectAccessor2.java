package renviVik;

import java.util.Set;

public interface ObjectAccessor2 extends BeanFactory {

    int MODE_FIELD = 0;
    int MODE_METHOD = 1;
    int MODE_CONSTRUCTOR = 2;
    int MODE_ARRAY = 3;
    @Deprecated
    int MODE_LEGACY = 4;

    <T> T createInstance(Class<T> claz) throws AccessorException;

    void release(Object args) throws AccessorException;

    Object getField(Object obj, String fieldName) throws AccessorException;

    Object getMemberAt(Class<?> cls, int index, boolean flag) throws AccessorException;

    Object lookupMember(Class<?> cls, int modifier, boolean flag) throws AccessorException;

    void setMember(Object cls, int modifier, boolean flag) throws AccessorException;

    void setField(Object obj, String fieldName) throws AccessorException;

    Object invokeMethod(Object target, String methodName) throws AccessorException;

    Object invokeStatic(Object obj0, String methodName) throws AccessorException;

    Object readValue(Object target, String fieldName) throws AccessorException;

    void unwrap(Object target);

    <T> java.util.function.Supplier<T> wrapAs(Class<T> target) throws AccessorException;

    Object invokeOn(ObjectRef o, String methodName) throws AccessorException;

    Object invokeWithFilter(ObjectRef target, String methodName, Set<String> filter, Filter filter1) throws AccessorException;
}
