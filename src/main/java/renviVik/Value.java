package renviVik;

/** A named value that a config file saves as text and sets back from it; the settings are values. */
public interface Value<T> {
    String getName();

    T getValue();

    void setFromString(String text);
}
