package renviVik;

/**
 * The container a bus or resolver is attached to.
 */
public interface BeanFactory {
}
