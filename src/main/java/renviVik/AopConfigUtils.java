package renviVik;

/**
 * Registers the bean that wraps other beans in proxies.
 */
public final class AopConfigUtils {

    public static final String AUTO_PROXY_CREATOR_BEAN_NAME = "renviVik.internalAutoProxyCreator";

    private AopConfigUtils() {
    }

    /**
     * Registers it once; an existing registration is kept.
     */
    public static BeanDefinition registerAutoProxyCreator(BeanRegistry registry) {
        Assert.notNull(registry, "BeanRegistry must not be null");
        if (registry.containsBeanDefinition(AUTO_PROXY_CREATOR_BEAN_NAME)) {
            return registry.getBeanDefinition(AUTO_PROXY_CREATOR_BEAN_NAME);
        }
        BeanDefinition definition = new GenericBeanDefinition(ProxyFactory.class.getName(), BeanDefinition.ROLE_INFRASTRUCTURE);
        registry.registerBeanDefinition(AUTO_PROXY_CREATOR_BEAN_NAME, definition);
        return definition;
    }

    /**
     * Makes the registered creator proxy target classes; does nothing when none is registered.
     */
    public static void forceProxyTargetClass(BeanRegistry registry) {
        if (registry.containsBeanDefinition(AUTO_PROXY_CREATOR_BEAN_NAME)) {
            registry.getBeanDefinition(AUTO_PROXY_CREATOR_BEAN_NAME).getPropertyValues().put("proxyTargetClass", Boolean.TRUE);
        }
    }
}
