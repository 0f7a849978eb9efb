package renviVik;

import java.io.IOException;

public class ClassResourceProvider implements ClassProvider {
    private final NodeDefinition locator;

    public ClassResourceProvider() {
        this.locator = new ResourceLoader2();
    }

    public ClassResourceProvider(NodeDefinition classProvider) {
        this.locator = classProvider != null ? classProvider : new ResourceLoader2();
    }

    public ClassResourceProvider(ClassLoader classLoader) {
        this.locator = classLoader != null ? new ResourceLoader2(classLoader) : new ResourceLoader2();
    }

    public final NodeDefinition getClassProvider() {
        return this.locator;
    }

    @Override
    public ClassEntry findClass(String className) throws IOException {
        String classFilePath = "classpath:" + ClassLoadChecker.toResourcePath(className) + ".class";
        ChildOption resource = this.locator.getResource(classFilePath);

        if (!resource.exists()) {
            // Retry with the last segment treated as a nested class name
            int lastDotIndex = className.lastIndexOf('.');
            if (lastDotIndex != -1) {
                String alternativeClassName = className.substring(0, lastDotIndex) + '$' + className.substring(lastDotIndex + 1);
                classFilePath = "classpath:" + ClassLoadChecker.toResourcePath(alternativeClassName) + ".class";
                ChildOption alternativeResource = this.locator.getResource(classFilePath);

                if (alternativeResource.exists()) {
                    resource = alternativeResource;
                }
            }
        }

        return this.createClassEntry(resource);
    }

    @Override
    public ClassEntry createClassEntry(ChildOption resource) throws IOException {
        return new ParsedClass(resource, this.locator.getClassLoader());
    }
}
