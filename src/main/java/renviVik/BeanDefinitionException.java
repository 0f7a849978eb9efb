package renviVik;

/**
 * A fault in the definition of the named bean.
 */
public class BeanDefinitionException extends RuntimeException {

    public BeanDefinitionException(String beanName, String message) {
        super("Error with bean '" + beanName + "': " + message);
    }
}
