package renviVik;

import java.io.IOException;

/**
 * A setting that writes itself to a ConfigWriter.
 */
public abstract class Option {

    private OptionOwner owner;

    public Option() {
    }

    public Option(OptionOwner owner) {
        this.owner = owner;
    }

    public OptionOwner getOwner() {
        return this.owner;
    }

    /**
     * Names the kind of option in what it writes.
     */
    public String getIdentifier() {
        return getClass().getName();
    }

    /**
     * Extra text values written after the option; none by default.
     */
    protected String[] getStringValues() {
        return null;
    }

    protected abstract void write(ConfigWriter writer) throws ClientException2, IOException;
}
