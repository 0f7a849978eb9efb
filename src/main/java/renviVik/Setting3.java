package renviVik;

/**
 * A module setting: a name and a value, read with get/getValue and changed with set/setValue, which keeps the
 * new value and then calls the change hooks {@link #onChanged} and {@link #onValueChanged} with the old and the
 * new value.
 */
public class Setting3<T> implements Value<T> {
    private final String name;
    private T current;

    public Setting3(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public T getValue() {
        return current;
    }

    public T get() {
        return getValue();
    }

    /** Keeps the value, then calls the change hooks. */
    public void setValue(Object value) {
        T old = getValue();
        store(value);
        T now = getValue();
        onChanged(old, now);
        onValueChanged(old, now);
    }

    public void set(Object value) {
        setValue(value);
    }

    /** Sets the value from its text form (as a config file holds it), read as the type of the current value. */
    @Override
    public void setFromString(String text) {
        Object value = getValue();
        if (value instanceof Boolean) {
            setValue(Boolean.parseBoolean(text));
        } else if (value instanceof Float) {
            setValue(Float.parseFloat(text));
        } else if (value instanceof Integer) {
            setValue(Integer.parseInt(text));
        } else {
            setValue(text);
        }
    }

    /** Keeps the value; subclasses that hold it in their own fields override this. */
    @SuppressWarnings("unchecked")
    protected void store(Object value) {
        this.current = (T) value;
    }

    protected void onChanged(T oldValue, T newValue) {
    }

    protected void onValueChanged(Object oldValue, Object newValue) {
    }
}
