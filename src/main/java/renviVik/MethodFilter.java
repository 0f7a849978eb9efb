package renviVik;

import java.lang.reflect.Method;

public interface MethodFilter {

   MethodFilter DEFAULT = Constants.DEFAULT;


   boolean matches(Method method, Class<?> type);

   boolean isActive();

   boolean matchesWithArgs(Method method, Class<?> type, Object ... args);
}
