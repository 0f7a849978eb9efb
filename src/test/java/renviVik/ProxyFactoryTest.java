/*
 * Tests proxies built around targets, with interceptor chains and after-returning advice, and the
 * registration of a proxy-creator bean from annotations read out of compiled class files.
 * Interceptors added to a ProxyFactory nest in the order they are added: each one calls proceed to
 * reach the next, and the last reaches the target. ProxyInvocationHandler passes the returned
 * value to an advice method on the aspect its supplier provides.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class ProxyFactoryTest {

    @Retention(RetentionPolicy.RUNTIME)
    @interface EnableProxies {
        AdviceMode mode();

        boolean proxyTargetClass();
    }

    @EnableProxies(mode = AdviceMode.PROXY, proxyTargetClass = true)
    static class Config {
    }

    /**
     * Map-backed registry, so the test can inspect what the registrar registers.
     */
    static class Registry extends HashMap<String, BeanDefinition> implements BeanRegistry {
        public boolean containsBeanDefinition(String name) { return containsKey(name); }
        public BeanDefinition getBeanDefinition(String name) { return get(name); }
        public void registerBeanDefinition(String name, BeanDefinition bd) { put(name, bd); }
    }

    /** Aspect whose advice method only takes String results. */
    public static class Recorder {
        final List<String> seen = new ArrayList<>();

        public void afterReturning(String value) {
            seen.add(value);
        }
    }

    @Test
    void proxyRunsInterceptorsAndReturnCallbacks() throws Exception {
        Recorder recorder = new Recorder();
        Method advice = Recorder.class.getMethod("afterReturning", String.class);
        // The bracketing interceptor is added first and so sits outermost: the advice records the
        // raw "target", while the caller gets "[target]".
        ProxyFactory factory = new ProxyFactory((Supplier<Object>) () -> "target");
        factory.addResolvable((ThrowingFunction) call -> "[" + call.proceed() + "]");
        factory.addResolvable(new ProxyInvocationHandler(advice, null, () -> recorder));
        @SuppressWarnings("unchecked")
        Supplier<Object> proxy = (Supplier<Object>) factory.createProxy();
        assertEquals("[target]", proxy.get());
        assertEquals(List.of("target"), recorder.seen);

        // A proxy with no target, where the interceptor answers 7 without calling proceed.
        Supplier<Object> numbers = ProxyFactory.createProxyFor(Supplier.class, (ThrowingFunction) call -> 7);
        assertEquals(7, numbers.get());
        factory = new ProxyFactory(Supplier.class, (TargetSource) null);
        factory.addResolvable(new ProxyInvocationHandler(advice, null, () -> recorder));
        // The target is set after construction and returns the Integer 42, which the String-only
        // advice cannot take. The recorder still holds one entry, so the advice is skipped and the
        // call still returns 42.
        factory.setTarget((Supplier<Object>) () -> 42);
        assertEquals(42, ((Supplier<?>) factory.createProxy()).get());
        assertEquals(1, recorder.seen.size());
    }

    static class Base implements Supplier<Object> {
        public Object get() { return "base"; }
    }

    static class Derived extends Base {
    }

    @Test
    void classProxyImplementsInterfacesInheritedFromTheSuperclass() {
        Derived target = new Derived();
        // The class proxy for Derived is expected to implement Supplier, even though only its
        // superclass Base declares it.
        Object proxy = ProxyFactory.createProxyForTargetSource(new TargetSource() {
            public Class<?> getTargetClass() { return Derived.class; }
            public Object getTarget() { return target; }
        });
        assertEquals("base", ((Supplier<?>) proxy).get());
    }

    @Test
    void proxyErrors() {
        // Pairing the Runnable interface with String is rejected, as is a target source that
        // reports no target class.
        assertThrows(IllegalArgumentException.class, () -> new ProxyFactory(Runnable.class, String.class));
        assertThrows(IllegalArgumentException.class, () -> ProxyFactory.createProxyForTargetSource(new TargetSource() {
            public Class<?> getTargetClass() { return null; }
            public Object getTarget() { return null; }
        }));
        // A proxy can be created with no target source, but calling it throws
        // IllegalStateException.
        Runnable empty = ProxyFactory.createProxyFor(Runnable.class, (TargetSource) null);
        assertThrows(IllegalStateException.class, empty::run);
    }

    @Test
    void registrarReadsAnnotationsFromTheClassFile() throws Exception {
        // The nested class is looked up with a dot in place of $, and the entry reports its binary
        // name.
        ClassEntry entry = new ClassResourceProvider().findClass(Config.class.getName().replace('$', '.'));
        assertEquals(Config.class.getName(), entry.getClassNode().getClassName());
        Registry registry = new Registry();
        new ProxyCreatorRegistrar().accept(entry.getClassInfo(), registry);
        // proxyTargetClass = true from the annotation on Config ends up as a property value on the
        // creator definition, whose class is ProxyFactory.
        BeanDefinition creator = registry.get(AopConfigUtils.AUTO_PROXY_CREATOR_BEAN_NAME);
        assertEquals(ProxyFactory.class.getName(), creator.getBeanClassName());
        assertEquals(Boolean.TRUE, creator.getPropertyValues().get("proxyTargetClass"));

        Registry none = new Registry();
        // Recorder carries no such annotation, so nothing is registered.
        new ProxyCreatorRegistrar().accept(new ClassResourceProvider().findClass(Recorder.class.getName()).getClassInfo(), none);
        assertTrue(none.isEmpty());
        assertThrows(java.io.FileNotFoundException.class, () -> new ClassResourceProvider().findClass("no.such.Type"));
    }
}
