package renviVik;

/**
 * Supplies the object a proxy calls through to.
 */
public interface TargetSource extends ClassSupplier {
    Object getTarget() throws Exception;
}
