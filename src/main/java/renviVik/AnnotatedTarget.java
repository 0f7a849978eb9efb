package renviVik;

/**
 * An element whose annotations can be read by type name.
 */
public interface AnnotatedTarget {
    /**
     * Null when the annotation is absent.
     */
    AnnotationValues<String, Object> getAnnotation(String annotationType);
}
