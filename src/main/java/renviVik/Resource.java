package renviVik;

import java.io.IOException;

/**
 * A NodeDefinition that can also find every resource of a location ("classpath*:" names all
 * class path entries of that name).
 */
public interface Resource extends NodeDefinition {
    ChildOption[] getResources(String locationPattern) throws IOException;
}
