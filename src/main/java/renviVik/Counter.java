package renviVik;

/** Counts steps (ticks or updates) since it was last reset. */
public class Counter {
    private int count;

    public void increment() {
        count++;
    }

    public boolean isAtLeast(int value) {
        return count >= value;
    }

    public void reset() {
        count = 0;
    }
}
