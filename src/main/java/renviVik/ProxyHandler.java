package renviVik;

import java.lang.reflect.Method;

/**
 * The context an event listener's condition is evaluated in. The root object holds the event and
 * the arguments; the arguments are also variables, under their parameter names (when known) and
 * as a0, a1, ... and p0, p1, ...
 */
class ProxyHandler implements MemberRef {

    private final MethodInvocation2 root;
    private final Method method;
    private final Object[] args;
    private final ParameterNameResolver parameterNames;
    private ListenerWrapper listener;

    ProxyHandler(MethodInvocation2 root, Method method, Object[] args, ParameterNameResolver parameterNames) {
        this.root = root;
        this.method = method;
        this.args = args != null ? args : new Object[0];
        this.parameterNames = parameterNames;
    }

    void setListener(ListenerWrapper listener) {
        this.listener = listener;
    }

    /**
     * Resolves bean references; null when no listener was given.
     */
    @Override
    public ResourceResolver getResourceResolver() {
        return this.listener;
    }

    @Override
    public Object lookupVariable(String name) {
        if ("root".equals(name)) {
            return this.root;
        }
        for (int i = 0; i < this.args.length; i++) {
            if (name.equals("a" + i) || name.equals("p" + i)) {
                return this.args[i];
            }
        }
        String[] names = this.parameterNames != null ? this.parameterNames.getParameterNames(this.method) : null;
        if (names != null) {
            for (int i = 0; i < names.length && i < this.args.length; i++) {
                if (name.equals(names[i])) {
                    return this.args[i];
                }
            }
        }
        return null;
    }
}
