package renviVik;

public interface DynamicObject extends MethodInvocation {
    Object getRaw();

    MethodInvocation getParent();

    MethodInvocation call(Object... params);

    void apply(Object... params);

    void put(String propertyName, Object value);

    Object get(String propertyName);
}
