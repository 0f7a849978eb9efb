package renviVik;

import java.util.Map;

public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    /**
     * The attributes of the annotation type on the class, or null when it is not present.
     */
    public static Attributes getAttributes(AnnotationMetadata metadata, String annotationType) {
        Map<String, Object> values = metadata.getAnnotationAttributes(annotationType);
        return values != null ? new Attributes(values) : null;
    }
}
