package renviVik;

import java.io.IOException;
import java.util.Map;

public class ResourceLocation2 extends AbstractLocation {

    private final String subPath;

    public ResourceLocation2(String resource, ResourceLocator locator) throws IOException {
        super(resource, ResourceMaps.load(locator));
        this.subPath = nameOf(locator.getOption());
    }

    public ResourceLocation2(ResourceLocator locator) throws IOException {
        super(nameOf(locator.getOption()), ResourceMaps.load(locator));
        this.subPath = null;
    }

    public ResourceLocation2(String resource, ChildOption option) throws IOException {
        super(resource, ResourceMaps.load(new ResourceLocator(option)));
        this.subPath = nameOf(option);
    }

    public ResourceLocation2(ChildOption option) throws IOException {
        super(nameOf(option), ResourceMaps.load(new ResourceLocator(option)));
        this.subPath = null;
    }

    public ResourceLocation2(String resource, String url, ClassLoader classLoader) throws IOException {
        this(resource, new ResourceLoader2(classLoader).resolve(url));
    }

    public ResourceLocation2(String url, ClassLoader classLoader) throws IOException {
        this(new ResourceLoader2(classLoader).resolve(url));
    }

    public ResourceLocation2(String resource, String url) throws IOException {
        this(resource, new ResourceLoader2().resolve(url));
    }

    public ResourceLocation2(String resource) throws IOException {
        this(new ResourceLoader2().resolve(resource));
    }

    private ResourceLocation2(String name, String subPath, Map<String, Object> map) {
        super(name, map);
        this.subPath = subPath;
    }

    public ResourceLocation2 withPath(String path) {
        if (this.name.equals(path)) return this;
        return subPath != null ? (subPath.equals(path) ? new ResourceLocation2(subPath, null, this.source) : new ResourceLocation2(path, subPath, source)) : new ResourceLocation2(path, name, source);
    }

    public ResourceLocation2 withoutPath() {
        if (subPath == null) return this;
        return new ResourceLocation2(subPath, null, this.source);
    }

    private static String nameOf(ChildOption option) {
        String name = option.getName();
        return StringUtil.hasText(name) ? name : option.getClass().getSimpleName() + "@" + System.identityHashCode(option);
    }
}
