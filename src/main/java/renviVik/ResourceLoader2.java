package renviVik;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Finds "classpath:" locations through a class loader, URLs as URLs, anything else as a file.
 */
public class ResourceLoader2 implements NodeDefinition {

    private final ClassLoader classLoader;

    public ResourceLoader2() {
        this(ClassLoadChecker.getDefaultClassLoader());
    }

    public ResourceLoader2(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    @Override
    public ChildOption getResource(String location) {
        Assert.notNull(location, "Location must not be null");
        if (location.startsWith("classpath:")) {
            String path = location.substring("classpath:".length());
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            return new UrlOption(location, this.classLoader.getResource(path));
        }
        try {
            return new UrlOption(location, new URL(location));
        } catch (MalformedURLException ex) {
            try {
                return new UrlOption(location, new File(location).toURI().toURL());
            } catch (MalformedURLException ex2) {
                return new UrlOption(location, null);
            }
        }
    }

    /**
     * Same as getResource.
     */
    public ChildOption resolve(String url) {
        return getResource(url);
    }

    /**
     * A resource at a URL; a class path entry that was not found has none.
     */
    static class UrlOption implements ChildOption {
        private final String location;
        private final URL url;

        UrlOption(String location, URL url) {
            this.location = location;
            this.url = url;
        }

        @Override
        public boolean exists() {
            if (this.url == null) {
                return false;
            }
            if ("file".equals(this.url.getProtocol())) {
                try {
                    return new File(this.url.toURI()).exists();
                } catch (URISyntaxException | IllegalArgumentException ex) {
                    return new File(this.url.getPath()).exists();
                }
            }
            try (InputStream in = this.url.openStream()) {
                return true;
            } catch (IOException ex) {
                return false;
            }
        }

        @Override
        public InputStream getInputStream() throws IOException {
            if (this.url == null) {
                throw new FileNotFoundException(this.location + " cannot be opened because it does not exist");
            }
            return this.url.openStream();
        }

        @Override
        public String getName() {
            String path = this.url != null ? this.url.getPath() : this.location;
            int slash = path.lastIndexOf('/');
            String name = slash != -1 ? path.substring(slash + 1) : path;
            return name.isEmpty() ? null : name;
        }

        @Override
        public String toString() {
            return "resource [" + this.location + "]";
        }
    }
}
