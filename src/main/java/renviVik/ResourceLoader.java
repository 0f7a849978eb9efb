package renviVik;

import java.io.IOException;

/**
 * Makes a property source from a resource.
 */
public interface ResourceLoader {
    Resource2<?> createResource(String path, ResourceLocator locator) throws IOException;
}
