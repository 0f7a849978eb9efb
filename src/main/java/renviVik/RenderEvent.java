package renviVik;

/** A render event; its value is the partial tick. */
public class RenderEvent extends IntegrityCheck {
    private final float value;

    public RenderEvent(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
