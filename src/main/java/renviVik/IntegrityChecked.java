package renviVik;

/**
 * A loaded script file: its name, version and author as its header gives them, and its path.
 */
public class IntegrityChecked {

    private final String name;
    private final double version;
    private final String author;
    private final String path;

    public IntegrityChecked(String name, double version, String author, String path) {
        this.name = name;
        this.version = version;
        this.author = author;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public double getRatio() {
        return version;
    }

    public String getDescription() {
        return author;
    }

    public String getPath() {
        return path;
    }
}
