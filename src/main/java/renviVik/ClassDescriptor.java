/*
 * Read-only view of a class: its names, interface and annotation entries, and fields.
 */
package renviVik;

public interface ClassDescriptor {
    String getName();

    String resolveName();

    Annotation[] getInterfaces();

    Annotation[] getAnnotations();

    FieldInfo[] getFieldInfos();
}
