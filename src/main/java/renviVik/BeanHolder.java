package renviVik;

/**
 * The result of resolving a bean property path.
 */
public class BeanHolder {
}
