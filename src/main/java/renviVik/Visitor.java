package renviVik;

/**
 * Single-method callback taking an AnnotationMetadata together with a BeanRegistry.
 */
public interface Visitor {
    void accept(AnnotationMetadata classInfo, BeanRegistry beanRegistry);
}
