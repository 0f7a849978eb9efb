package renviVik;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Finds resources through another NodeDefinition, adding "classpath*:" locations.
 */
public class DefaultResource implements Resource {

    private final NodeDefinition loader;

    public DefaultResource() {
        this(new ResourceLoader2());
    }

    public DefaultResource(NodeDefinition loader) {
        this.loader = loader;
    }

    @Override
    public ChildOption getResource(String location) {
        return this.loader.getResource(location);
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.loader.getClassLoader();
    }

    @Override
    public ChildOption[] getResources(String locationPattern) throws IOException {
        if (!locationPattern.startsWith("classpath*:")) {
            return new ChildOption[]{getResource(locationPattern)};
        }
        String path = locationPattern.substring("classpath*:".length());
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        List<ChildOption> found = new ArrayList<ChildOption>();
        Enumeration<URL> urls = getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            found.add(new ResourceLoader2.UrlOption(url.toString(), url));
        }
        return found.toArray(new ChildOption[0]);
    }
}
