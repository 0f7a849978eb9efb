package renviVik;

/**
 * Supplies the object an advice method is called on.
 */
public interface InstanceFactory {
    Object getInstance();
}
