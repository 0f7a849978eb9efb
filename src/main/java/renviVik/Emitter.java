package renviVik;

/**
 * A Handler that can also process one AnnotationMetadata per call.
 */
public interface Emitter extends Handler {
    void process(AnnotationMetadata classInfo);
}
