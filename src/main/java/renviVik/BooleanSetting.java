/*
 * Keeps an on/off flag in a public boolean; getValue boxes it, and store casts and unboxes, so a
 * null or non-Boolean value throws.
 */
package renviVik;

/** An on/off setting. */
public class BooleanSetting extends Setting3<Boolean> {
    public boolean enabled;

    public BooleanSetting(String name, boolean enabled) {
        super(name);
        this.enabled = enabled;
    }

    @Override
    public Boolean getValue() {
        return enabled;
    }

    @Override
    protected void store(Object value) {
        this.enabled = (Boolean) value;
    }
}
