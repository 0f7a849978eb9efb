package renviVik;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values by key. getValue needs the exact key; findValue falls back to a key that differs only in
 * case.
 */
public class BaseMap {

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public BaseMap() {
    }

    public void putValue(String key, Object value) {
        this.values.put(key, value);
    }

    public Object getValue(String key) {
        return this.values.get(key);
    }

    public Object findValue(String key) {
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
