package renviVik;

import java.util.Map;

/**
 * Parses and caches the condition expressions of event listener methods.
 */
abstract class BaseInvocationFactory {

    /**
     * An expression as written on one method.
     */
    static final class CacheKey {
        private final MethodKey key;
        private final String expression;

        CacheKey(MethodKey key, String expression) {
            this.key = key;
            this.expression = expression;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CacheKey && this.key.equals(((CacheKey) other).key)
                    && this.expression.equals(((CacheKey) other).expression);
        }

        @Override
        public int hashCode() {
            return this.key.hashCode() * 29 + this.expression.hashCode();
        }
    }

    private final CompositeParameterNameResolver settings = new CompositeParameterNameResolver();

    BaseInvocationFactory() {
        this.settings.addResolver(new ParameterNames());
    }

    /**
     * Finds the parameter names arguments are bound to.
     */
    protected ParameterNameResolver getSettings() {
        return this.settings;
    }

    protected ProxyInvoker lookupInvoker(Map<CacheKey, ProxyInvoker> cache, MethodKey key, String expression) {
        return cache.computeIfAbsent(new CacheKey(key, expression), k -> new ProxyInvoker(expression));
    }
}
