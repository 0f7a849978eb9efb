package renviVik;

/** Measures the time since it was last reset. */
public class Timer2 {
    private long lastReset = System.currentTimeMillis();

    /** Whether at least the given milliseconds have passed since the last reset. */
    public boolean hasTimePassed(long millis) {
        return System.currentTimeMillis() - lastReset >= millis;
    }

    public boolean hasElapsed(long millis) {
        return hasTimePassed(millis);
    }

    public void reset() {
        lastReset = System.currentTimeMillis();
    }
}
