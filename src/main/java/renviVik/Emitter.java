package renviVik;

/**
 * A Handler that can also process one ClassInfo per call.
 */
public interface Emitter extends Handler {
    void process(ClassInfo classInfo);
}
