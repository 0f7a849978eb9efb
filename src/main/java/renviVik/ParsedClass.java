package renviVik;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ParsedClass implements ClassEntry {
    private final ChildOption resource;
    private final ClassNode classNode;
    private final AnnotationMetadata classInfo;

    ParsedClass(ChildOption resource, ClassLoader classLoader) throws IOException {
        InputStream inputStream = new BufferedInputStream(resource.getInputStream());
        ClassReader classReader;

        try {
            classReader = new ClassReader(inputStream);
        } catch (IllegalArgumentException e) {
            throw new ClassParseException("ASM ClassReader failed to parse class file - probably due to a new Java class file version that isn't supported yet: " + resource, e);
        } finally {
            inputStream.close();
        }

        ClassInfoVisitor classInfoVisitor = new ClassInfoVisitor(classLoader);
        classReader.accept(classInfoVisitor, 2);

        classInfo = classInfoVisitor;
        classNode = classInfoVisitor;
        this.resource = resource;
    }

    @Override
    public ChildOption getResource() {
        return resource;
    }

    @Override
    public ClassNode getClassNode() {
        return classNode;
    }

    @Override
    public AnnotationMetadata getClassInfo() {
        return classInfo;
    }
}
