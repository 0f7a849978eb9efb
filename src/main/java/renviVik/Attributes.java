package renviVik;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attribute values of one annotation, by attribute name.
 */
public class Attributes extends LinkedHashMap<String, Object> {

    public Attributes(Map<String, Object> values) {
        super(values);
    }
}
