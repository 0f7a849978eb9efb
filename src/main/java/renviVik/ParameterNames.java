package renviVik;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

@ModuleMarker
public class ParameterNames implements ParameterNameResolver {
    @Override
    public String[] getParameterNames(Method method) {
        Parameter[] parameters = method.getParameters();
        String[] names = new String[parameters.length];

        for (int i = 0; i < parameters.length; i++) {
            Parameter p = parameters[i];

            if (!p.isNamePresent()) {
                return null;
            }

            names[i] = p.getName();
        }

        return names;
    }

    @Override
    public String[] getParameterNames(Constructor<?> constructor) {
        Parameter[] parameters = constructor.getParameters();
        String[] names = new String[parameters.length];

        for (int i = 0; i < parameters.length; i++) {
            Parameter p = parameters[i];

            if (!p.isNamePresent()) {
                return null;
            }

            names[i] = p.getName();
        }

        return names;
    }

}
