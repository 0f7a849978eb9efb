package renviVik;

import java.util.ServiceLoader;

public abstract class ServiceLoaderFactory extends AbstractFactory<Object> implements ClassLoaderCallback {
    private Class<?> serviceType;
    private ClassLoader classLoader;

    public ServiceLoaderFactory() {
        this.classLoader = ClassLoadChecker.getDefaultClassLoader();
    }

    public void setServiceType(final Class<?> serviceType) {
        this.serviceType = serviceType;
    }

    public Class<?> getServiceType() {
        return this.serviceType;
    }

    @Override
    public void onClassLoader(final ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    protected Object createInstance() {
        Assert.notNull(this.getServiceType(), "Property 'serviceType' is required");
        return this.lookupService(ServiceLoader.load(this.getServiceType(), this.classLoader));
    }

    protected abstract Object lookupService(final ServiceLoader<?> p0);
}
