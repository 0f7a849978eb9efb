package renviVik;

public class PlaceholderMarkers implements Delimiters {
    private final String prefix;
    private final String suffix;

    public PlaceholderMarkers() {
        this("#{", "}");
    }

    public PlaceholderMarkers(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getOpen() {
        return this.prefix;
    }

    @Override
    public final String getClose() {
        return this.suffix;
    }
}
