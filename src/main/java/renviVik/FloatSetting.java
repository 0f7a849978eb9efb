package renviVik;

/** A number setting between a minimum and a maximum; a value set outside them is held at the nearer bound. */
public class FloatSetting extends Setting3<Float> {
    public float value;
    public final float min;
    public final float max;

    public FloatSetting(String name, float value, float min, float max) {
        super(name);
        this.value = value;
        this.min = min;
        this.max = max;
    }

    @Override
    public Float getValue() {
        return value;
    }

    @Override
    protected void store(Object value) {
        this.value = Math.max(min, Math.min(max, ((Number) value).floatValue()));
    }
}
