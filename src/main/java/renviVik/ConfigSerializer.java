package renviVik;

/**
 * Writes values one after another to a ConfigWriter.
 */
public class ConfigSerializer {

    private final ConfigWriter writer;

    public ConfigSerializer(ConfigWriter writer) {
        Assert.notNull(writer, "ConfigWriter must not be null");
        this.writer = writer;
    }

    public void writeValue(Object value) {
        this.writer.add(value);
    }
}
