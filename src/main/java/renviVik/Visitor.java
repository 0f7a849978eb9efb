package renviVik;

/**
 * Single-method callback taking a ClassInfo together with a BeanRegistry.
 */
public interface Visitor {
    void accept(ClassInfo classInfo, BeanRegistry beanRegistry);
}
