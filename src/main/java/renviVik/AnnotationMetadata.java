package renviVik;

import java.util.Map;
import java.util.Set;

/**
 * A class and the annotations on it, read without loading the class.
 */
public interface AnnotationMetadata extends ClassNode {
    /**
     * Fully qualified names of the annotation types present on the class.
     */
    Set<String> getAnnotationTypes();

    /**
     * The attributes of that annotation (enum values as constants, class values as names), or
     * null when it is not present.
     */
    Map<String, Object> getAnnotationAttributes(String annotationType);
}
