package renviVik;

/** A whole-number setting under another name; the class is {@link IntRangeSetting}. */
public class IntegerValue extends IntRangeSetting {
    public IntegerValue(String name, int value, int min, int max) {
        super(name, value, min, max);
    }
}
