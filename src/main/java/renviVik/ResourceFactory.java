package renviVik;

public abstract class ResourceFactory {

    public ResourceFactory() {
    }

    public static boolean isResourcePath(String resourcePath) {
        return resourcePath != null && (resourcePath.startsWith("classpath*:") || UrlUtils.isUrl(resourcePath));
    }

    public static Resource resourceOf(NodeDefinition resource) {
        if (resource instanceof Resource) return (Resource) resource;

        return resource != null ? new DefaultResource(resource) : new DefaultResource();
    }
}
