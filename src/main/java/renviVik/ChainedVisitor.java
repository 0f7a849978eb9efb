/*
 * Base for a chain of visitors in which each call passes to an optional next visitor. Subclasses
 * override a method to intercept its event and can call super to pass it on.
 */
package renviVik;

public abstract class ChainedVisitor
{

    protected final int api;
    /**
     * Not final, so the next visitor can be swapped after construction; null ends the chain.
     */
    protected ChainedVisitor delegate;

    public ChainedVisitor(final int api) {
        this(api, null);
    }

    public ChainedVisitor(final int api, final ChainedVisitor delegate) {
        // Only these two api values are accepted; any other fails construction with
        // IllegalArgumentException.
        if (api != 262144 && api != 327680) {
            throw new IllegalArgumentException();
        }
        this.api = api;
        this.delegate = delegate;
    }

    /**
     * With no delegate the result is null, which the caller must accept as no visitor for the
     * annotation.
     */
    public AnnotationVisitor openAnnotation(final String desc, final boolean visible) {
        if (this.delegate != null) {
            return this.delegate.openAnnotation(desc, visible);
        }
        return null;
    }

    public AnnotationVisitor openTypeAnnotation(final int typeRef, final TypePath typePath, final String desc, final boolean visible) {
        if (this.delegate != null) {
            return this.delegate.openTypeAnnotation(typeRef, typePath, desc, visible);
        }
        return null;
    }

    public void addAttribute(final Attribute attribute) {
        if (this.delegate != null) {
            this.delegate.addAttribute(attribute);
        }
    }

    /**
     * Forwarding finish lets every visitor down the chain complete in order.
     */
    public void finish() {
        if (this.delegate != null) {
            this.delegate.finish();
        }
    }

}
