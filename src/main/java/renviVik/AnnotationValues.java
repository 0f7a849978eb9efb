package renviVik;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Attribute values of an annotation, each name with the values from every place it was declared.
 */
public class AnnotationValues<K, V> extends LinkedHashMap<K, List<V>> {
}
