package renviVik;

/**
 * A factory for proxies built from interfaces, targets and {@code TargetSource} instances.
 */
public class ProxyFactory extends ProxyBase {


    /**
     * Create a new ProxyFactory.
     */
    public ProxyFactory() {
    }

    /**
     * Create a new ProxyFactory for the given object.
     * <p>Will proxy all interfaces that the given object implements.
     * @param target the target object to be proxied
     */
    public ProxyFactory(Object target) {
        setTarget(target);
        // Interfaces are taken from the target's runtime type, after the target itself is set.
        setInterfaces(ClassHelper.getAllInterfaces(target));
    }

    /**
     * Create a new ProxyFactory for the given interfaces.
     * @param proxyInterfaces the interfaces that the proxy should implement
     */
    public ProxyFactory(Class<?>... proxyInterfaces) {
        setInterfaces(proxyInterfaces);
    }

    /**
     * Create a new ProxyFactory for the given interface and object.
     */
    public ProxyFactory(Class<?> proxyInterface, Resolvable resolvable) {
        addInterface(proxyInterface);
        addResolvable(resolvable);
    }

    /**
     * Create a ProxyFactory for the specified {@code TargetSource}, making the proxy implement the specified interface.
     * @param proxyInterface the interface that the proxy should implement
     * @param targetSource the TargetSource that the proxy should invoke
     */
    public ProxyFactory(Class<?> proxyInterface, TargetSource targetSource) {
        addInterface(proxyInterface);
        setTargetSource(targetSource);
    }

    /**
     * Create a new proxy according to the settings in this factory.
     */
    public Object createProxy() {
        return createAopProxy().getProxy();
    }

    /**
     * Create a new proxy for the given ClassLoader.
     * @param classLoader the ClassLoader to create the proxy for
     */
    public Object createProxyWithLoader(ClassLoader classLoader) {
        return createAopProxy().getProxy(classLoader);
    }

    /**
     * Create a new proxy implementing the given interface for the given object.
     * @return the new proxy
     */
    @SuppressWarnings("unchecked")
    public static <T> T createProxyFor(Class<T> advisorClass, Resolvable targetObject) {
        // Unchecked cast: the proxy is built for the interface passed in, so T should be that
        // interface.
        return (T) new ProxyFactory(advisorClass, targetObject).createProxy();
    }

    /**
     * Counterpart of the Resolvable overload for a TargetSource. The same unchecked cast applies.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createProxyFor(Class<T> targetClass, TargetSource targetSource) {
        return (T) new ProxyFactory(targetClass, targetSource).createProxy();
    }

    /**
     * Create an <i>class</i> proxy for the given {@code TargetSource}.
     * @param targetSource the TargetSource to proxy
     * @return the proxy object
     */
    public static Object createProxyForTargetSource(TargetSource targetSource) {
        Class<?> targetClass = targetSource.getTargetClass();
        // A class proxy is built from the target class, so a null one is rejected before any
        // factory is created.
        if (targetClass == null) {
            throw new IllegalArgumentException("Cannot create class proxy for TargetSource with null target class");
        }
        ProxyFactory proxyFactory = new ProxyFactory();
        proxyFactory.setTargetSource(targetSource);
        // Requests a proxy of the target class itself, since no interfaces are added here.
        proxyFactory.setProxyTargetClass(true);
        return proxyFactory.createProxy();
    }

}
