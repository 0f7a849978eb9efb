package renviVik;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class ProxyInvocationHandler extends BaseInvocationHandler implements ReturnCallback, Positioned, Serializable {
    @Override
    public boolean isVoidAllowed() {
        return false;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public void setLabel(String label) {
        storeLabel(label);
    }

    @Override
    public void handleInvocation(Object target, Method thisMethod, Object[] args, Object proceed) throws Throwable {
        // The handler runs only for a compatible return. Its third argument is always null here.
        if (isApplicable(thisMethod, target)) {
            invokeHandler(currentBinding(), target, null);
        }
    }

    private boolean isApplicable(Method method, Object obj) {
        Class<?> c = getExpectedType();
        Type ret = getExpectedGenericType();
        // If the generic type is null or identical to the raw class, the generic check is skipped.
        return isCompatibleReturn(c, method, obj) && (ret == null || ret == c || TypeMatcher.isAssignable(ret, method.getGenericReturnType()));
    }

    private boolean isCompatibleReturn(Class<?> c, Method method, Object obj) {
        if (obj != null) {
            return ClassLoadChecker.isAssignableValue(c, obj);
        } else if (Object.class == c && void.class == method.getReturnType()) {
            return true;
        } else {
            return ClassLoadChecker.isAssignable(c, method.getReturnType());
        }
    }

    public ProxyInvocationHandler(Method method, MethodBinding binding, InstanceFactory factory) {
        super(method, binding, factory);
    }
}
