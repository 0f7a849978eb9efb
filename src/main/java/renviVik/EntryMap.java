/*
 * Extends BaseMap so that values stored through it sit wrapped in MapEntry objects, and separately
 * keeps one value of its own for ValueHolder2. putValue wraps, while getValue and findValue
 * unwrap, giving null when no entry comes back.
 */
package renviVik;

public class EntryMap extends BaseMap implements ValueHolder2 {
    private Object value;

    public EntryMap() {
        super();
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Stores the entry itself under its own key, so getEntry returns it as is while getValue(key)
     * returns what it wraps.
     */
    public void putEntry(MapEntry entry) {
        super.putValue(entry.getKey(), entry);
    }

    public MapEntry getEntry(String key) {
        return (MapEntry) super.getValue(key);
    }

    // Values are stored wrapped in a MapEntry and unwrapped on lookup.
    @Override
    public void putValue(String key, Object value) {
        super.putValue(key, new MapEntry(key, value));
    }

    @Override
    public Object getValue(String key) {
        MapEntry entry = (MapEntry) super.getValue(key);
        return entry != null ? entry.getValue() : null;
    }

    @Override
    public Object findValue(String key) {
        // The lookup rule comes from BaseMap; only the unwrapping is done here.
        MapEntry entry = (MapEntry) super.findValue(key);
        return entry != null ? entry.getValue() : null;
    }
}
