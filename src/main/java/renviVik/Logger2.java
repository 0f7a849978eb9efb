package renviVik;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up a class's public static final constants by field name.
 */
public class Logger2 {

    private final Class<?> clazz;
    private final Map<String, Object> fieldCache = new HashMap<String, Object>();

    public Logger2(Class<?> clazz) {
        Assert.notNull(clazz, "Class must not be null");
        this.clazz = clazz;
        for (Field field : clazz.getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) && Modifier.isFinal(mod)) {
                try {
                    this.fieldCache.put(field.getName(), field.get(null));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /**
     * The value of the numeric constant of that name (case ignored); IllegalArgumentException if
     * there is none.
     */
    public Number toNumber(String name) throws IllegalArgumentException {
        Object value = name != null ? this.fieldCache.get(name.trim().toUpperCase(java.util.Locale.ENGLISH)) : null;
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Field '" + name + "' is not a numeric constant of " + this.clazz.getName());
        }
        return (Number) value;
    }
}
