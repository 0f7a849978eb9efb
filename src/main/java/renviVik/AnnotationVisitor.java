package renviVik;

/**
 * Takes the values of one annotation.
 */
public abstract class AnnotationVisitor {

    /**
     * A primitive, String or boxed value.
     */
    public abstract void visit(String name, Object value);

    public abstract void visitEnd();
}
