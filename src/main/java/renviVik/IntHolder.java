package renviVik;

/** The key event: the key code of a pressed key. */
public class IntHolder extends IntegrityCheck {
    private final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
