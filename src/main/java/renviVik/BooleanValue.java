package renviVik;

/** An on/off setting under another name; the class is {@link BooleanSetting}. */
public class BooleanValue extends BooleanSetting {
    public BooleanValue(String name, boolean enabled) {
        super(name, enabled);
    }
}
