package renviVik;

public interface NameResolver {
    /**
     * Maps a bean definition to a name, with the registry given as well.
     */
    String resolve(BeanDefinition beanDefinition, BeanRegistry beanRegistry);
}
