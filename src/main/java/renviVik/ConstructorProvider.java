package renviVik;

import java.lang.reflect.Constructor;

public interface ConstructorProvider extends ArgumentSource {
    Constructor<?> getConstructor();
}
