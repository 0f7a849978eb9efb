package renviVik;

/**
 * A class file together with what was read from it.
 */
public interface ClassEntry {
    ChildOption getResource();

    ClassNode getClassNode();

    AnnotationMetadata getClassInfo();
}
