package renviVik;

/**
 * A key with its value.
 */
public class MapEntry {

    private final String key;
    private final Object value;

    public MapEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }
}
