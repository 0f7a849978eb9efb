package renviVik;

/**
 * A setting that picks one of its modes. The callers read the modes and the selected mode under several field
 * names; each name below holds the same thing.
 */
public class ModuleSettings extends Setting3<String> {
    public final String[] modes;
    public final String[] values;
    public final String[] options;
    public final String[] aliases;
    public String value;
    public String selected;
    public String selectedMode;
    public String mode;
    public String currentMode;
    public String currentValue;
    /** The selected mode (as the mode commands print it). */
    public String name;
    /** Whether the click GUI lists the modes. */
    public boolean expanded;

    public ModuleSettings(String name, String[] modes, String selected) {
        super(name);
        this.modes = this.values = this.options = this.aliases = modes;
        store(selected);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    protected void store(Object value) {
        this.value = this.selected = this.selectedMode = this.mode = this.currentMode = this.currentValue = this.name = (String) value;
    }

    /** Whether the text names one of the modes, ignoring case. */
    public boolean contains(String text) {
        for (String candidate : modes) {
            if (candidate.equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }

    public boolean isValid(String text) {
        return contains(text);
    }

    public boolean isValidValue(String text) {
        return contains(text);
    }

    public boolean isModeValid(String text) {
        return contains(text);
    }

    public boolean hasMode(String text) {
        return contains(text);
    }

    public boolean isSupported(String text) {
        return contains(text);
    }

    public void setMode(Object mode) {
        setValue(mode);
    }

    public void add(String mode) {
        setValue(mode);
    }
}
