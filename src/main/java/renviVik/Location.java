package renviVik;

/**
 * Where in the source a frame was made.
 */
public class Location {

    private final int line;

    public Location(int line) {
        this.line = line;
    }

    public int getLine() {
        return this.line;
    }
}
