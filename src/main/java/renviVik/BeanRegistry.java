package renviVik;

/**
 * Holds bean definitions by name.
 */
public interface BeanRegistry {
    boolean containsBeanDefinition(String beanName);

    BeanDefinition getBeanDefinition(String beanName);

    void registerBeanDefinition(String beanName, BeanDefinition beanDefinition);
}
