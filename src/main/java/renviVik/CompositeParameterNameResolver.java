package renviVik;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class CompositeParameterNameResolver
implements ParameterNameResolver {
    private final List<ParameterNameResolver> resolvers = new LinkedList<ParameterNameResolver>();

    public void addResolver(ParameterNameResolver parameterNameResolver) {
        this.resolvers.add(parameterNameResolver);
    }

    @Override
    public String[] getParameterNames(Method method) {
        for (ParameterNameResolver parameterNameResolver : this.resolvers) {
            String[] arrstring = parameterNameResolver.getParameterNames(method);
            if (arrstring == null) continue;
            return arrstring;
        }
        return null;
    }

    @Override
    public String[] getParameterNames(Constructor<?> constructor) {
        for (ParameterNameResolver parameterNameResolver : this.resolvers) {
            String[] arrstring = parameterNameResolver.getParameterNames(constructor);
            if (arrstring == null) continue;
            return arrstring;
        }
        return null;
    }
}
