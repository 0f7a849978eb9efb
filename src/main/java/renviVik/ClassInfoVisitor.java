/*
 * Callers pass in the class name through visitClass and each annotation through visitAnnotation.
 * The lookups then read what was stored. Annotations are kept by type name in visit order, and a
 * second visit of the same type replaces the first.
 */
package renviVik;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects what a ClassReader reports. Enum attribute values become the enum constants when the
 * class loader can load the enum type, and stay its constant name otherwise.
 */
final class ClassInfoVisitor implements AnnotationMetadata {

    private final ClassLoader classLoader;
    private String className;
    private final Map<String, Map<String, Object>> annotations = new LinkedHashMap<String, Map<String, Object>>();

    ClassInfoVisitor(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    void visitClass(String name) {
        this.className = name;
    }

    void visitAnnotation(String type, Map<String, Object> values) {
        // Builds a fresh map, so the caller's map is neither changed nor kept.
        Map<String, Object> resolved = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            resolved.put(entry.getKey(), resolve(entry.getValue()));
        }
        this.annotations.put(type, resolved);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object resolve(Object value) {
        // A String[] is taken as an enum value, with the type name first and the constant name
        // second. An unknown type or constant falls back to the plain name.
        if (value instanceof String[]) {
            String[] enumValue = (String[]) value;
            try {
                Class enumType = Class.forName(enumValue[0], false, this.classLoader);
                return Enum.valueOf(enumType, enumValue[1]);
            } catch (ClassNotFoundException | IllegalArgumentException | LinkageError ex) {
                return enumValue[1];
            }
        }
        // Other arrays are copied and resolved element by element, so enum values inside an array
        // attribute also become constants.
        if (value instanceof Object[]) {
            Object[] items = ((Object[]) value).clone();
            for (int i = 0; i < items.length; i++) {
                items[i] = resolve(items[i]);
            }
            return items;
        }
        return value;
    }

    @Override
    public String getClassName() {
        return this.className;
    }

    @Override
    public Set<String> getAnnotationTypes() {
        return Collections.unmodifiableSet(this.annotations.keySet());
    }

    @Override
    public Map<String, Object> getAnnotationAttributes(String annotationType) {
        Map<String, Object> values = this.annotations.get(annotationType);
        // Returns null for an annotation type that was never visited, and a read-only view
        // otherwise.
        return values != null ? Collections.unmodifiableMap(values) : null;
    }
}
