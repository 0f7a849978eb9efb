package renviVik;

/** A whole-number setting under another name; the class is {@link IntRangeSetting}. */
public class GameValue extends IntRangeSetting {
    public GameValue(String name, int value, int min, int max) {
        super(name, value, min, max);
    }
}
