package renviVik;

/** A number setting under another name; the class is {@link FloatSetting}. */
public class FloatValue extends FloatSetting {
    public FloatValue(String name, float value, float min, float max) {
        super(name, value, min, max);
    }
}
