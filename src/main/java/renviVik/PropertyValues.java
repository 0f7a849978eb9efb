package renviVik;

import java.util.LinkedHashMap;

/**
 * The property values of a bean definition, by property name.
 */
public class PropertyValues extends LinkedHashMap<String, Object> {
}
