package renviVik;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings a proxy is made from: its interfaces, its target and its advice. A proxy runs the
 * advice in the order it was added: a ThrowingFunction wraps the rest of the call, a
 * ReturnCallback is told the result afterwards; then the target's method runs.
 */
public class ProxyBase {

    private TargetSource targetSource = new SingletonTarget(null);
    private final List<Class<?>> interfaces = new ArrayList<Class<?>>();
    private final List<Resolvable> advice = new ArrayList<Resolvable>();
    private boolean proxyTargetClass;

    public void setTarget(Object target) {
        setTargetSource(new SingletonTarget(target));
    }

    public void setTargetSource(TargetSource targetSource) {
        this.targetSource = targetSource != null ? targetSource : new SingletonTarget(null);
    }

    public void setInterfaces(Class<?>... interfaces) {
        this.interfaces.clear();
        for (Class<?> type : interfaces) {
            addInterface(type);
        }
    }

    public void addInterface(Class<?> type) {
        Assert.notNull(type, "Interface must not be null");
        if (!type.isInterface()) {
            throw new IllegalArgumentException("[" + type.getName() + "] is not an interface");
        }
        if (!this.interfaces.contains(type)) {
            this.interfaces.add(type);
        }
    }

    public Class<?>[] getInterfaces() {
        return this.interfaces.toArray(new Class<?>[0]);
    }

    public void addResolvable(Resolvable resolvable) {
        Assert.notNull(resolvable, "Advice must not be null");
        this.advice.add(resolvable);
    }

    public void setProxyTargetClass(boolean proxyTargetClass) {
        this.proxyTargetClass = proxyTargetClass;
    }

    protected JdkProxy createAopProxy() {
        return new JdkProxy(getInterfaces(), this.targetSource, new ArrayList<Resolvable>(this.advice), this.proxyTargetClass);
    }

    /**
     * Makes java.lang.reflect proxies for a snapshot of the settings. A class proxy implements the
     * target class's interfaces (or the target type itself when that is an interface).
     */
    public static class JdkProxy implements InvocationHandler {
        private final Class<?>[] interfaces;
        private final TargetSource targetSource;
        private final List<Resolvable> advice;

        JdkProxy(Class<?>[] interfaces, TargetSource targetSource, List<Resolvable> advice, boolean proxyTargetClass) {
            Class<?> targetClass = targetSource.getTargetClass();
            if ((interfaces.length == 0 || proxyTargetClass) && targetClass != null) {
                interfaces = targetClass.isInterface() ? new Class<?>[]{targetClass} : ClassHelper.getAllInterfacesForClass(targetClass);
            }
            if (interfaces.length == 0) {
                throw new IllegalStateException("No interfaces to proxy" + (targetClass != null ? " for " + targetClass.getName() : ""));
            }
            this.interfaces = interfaces;
            this.targetSource = targetSource;
            this.advice = advice;
        }

        public Object getProxy() {
            return getProxy(ClassLoadChecker.getDefaultClassLoader());
        }

        public Object getProxy(ClassLoader classLoader) {
            return Proxy.newProxyInstance(classLoader, this.interfaces, this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "Proxy for " + Arrays.toString(this.interfaces);
                }
            }
            return new Call(this.targetSource.getTarget(), method, args != null ? args : new Object[0], this.advice).proceed();
        }
    }

    /**
     * One call on a proxy, passed down the advice chain.
     */
    static class Call implements MethodInvocation {
        private final Object target;
        private final Method method;
        private final Object[] args;
        private final List<Resolvable> advice;
        private int index;

        Call(Object target, Method method, Object[] args, List<Resolvable> advice) {
            this.target = target;
            this.method = method;
            this.args = args;
            this.advice = advice;
        }

        @Override
        public Object proceed() throws Throwable {
            while (this.index < this.advice.size()) {
                Resolvable next = this.advice.get(this.index++);
                if (next instanceof ThrowingFunction) {
                    return ((ThrowingFunction) next).apply(this);
                }
                if (next instanceof ReturnCallback) {
                    Object result = proceed();
                    ((ReturnCallback) next).handleInvocation(result, this.method, this.args, this.target);
                    return result;
                }
            }
            if (this.target == null) {
                throw new IllegalStateException("No target for " + this.method + " and no advice returned a value");
            }
            try {
                this.method.setAccessible(true);
                return this.method.invoke(this.target, this.args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        }
    }

    /**
     * Always the same target.
     */
    static class SingletonTarget implements TargetSource {
        private final Object target;

        SingletonTarget(Object target) {
            this.target = target;
        }

        @Override
        public Class<?> getTargetClass() {
            return this.target != null ? this.target.getClass() : null;
        }

        @Override
        public Object getTarget() {
            return this.target;
        }
    }
}
