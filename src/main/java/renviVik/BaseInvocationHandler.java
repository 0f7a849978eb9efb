package renviVik;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Advice that calls an advice method on an object from an InstanceFactory. Without a
 * MethodBinding, a one-parameter advice method gets the return value (or the exception) and a
 * method with no parameters gets nothing.
 */
public abstract class BaseInvocationHandler {

    private final Method adviceMethod;
    private final MethodBinding binding;
    private final InstanceFactory factory;
    private String label;

    public BaseInvocationHandler(Method adviceMethod, MethodBinding binding, InstanceFactory factory) {
        Assert.notNull(adviceMethod, "Advice method must not be null");
        Assert.notNull(factory, "InstanceFactory must not be null");
        this.adviceMethod = adviceMethod;
        this.binding = binding;
        this.factory = factory;
    }

    /**
     * Names the advice parameter the value is bound to.
     */
    public void setLabel(String label) {
        storeLabel(label);
    }

    protected void storeLabel(String label) {
        this.label = label;
    }

    protected MethodBinding currentBinding() {
        return this.binding;
    }

    /**
     * The type a value must have for the advice to run: that of the advice method's first
     * parameter, or Object when it has none.
     */
    protected Class<?> getExpectedType() {
        Class<?>[] types = this.adviceMethod.getParameterTypes();
        return types.length > 0 ? types[0] : Object.class;
    }

    protected Type getExpectedGenericType() {
        Type[] types = this.adviceMethod.getGenericParameterTypes();
        return types.length > 0 ? types[0] : null;
    }

    protected Object invokeHandler(MethodBinding binding, Object returnValue, Throwable ex) throws Throwable {
        Object[] args;
        if (binding != null) {
            args = binding.bind(this.adviceMethod, returnValue, ex);
        } else if (this.adviceMethod.getParameterCount() == 0) {
            args = new Object[0];
        } else {
            args = new Object[this.adviceMethod.getParameterCount()];
            args[0] = ex != null ? ex : returnValue;
        }
        try {
            this.adviceMethod.setAccessible(true);
            return this.adviceMethod.invoke(this.factory.getInstance(), args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": advice method [" + this.adviceMethod + "]";
    }
}
