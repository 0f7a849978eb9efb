package renviVik;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public interface ParameterNameResolver {
    public String[] getParameterNames(Method method);

    public String[] getParameterNames(Constructor<?> constructor);
}
