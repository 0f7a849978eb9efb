package renviVik;

/** A mode setting under another name; the class is {@link ModuleSettings}. */
public class ModeSetting extends ModuleSettings {
    public ModeSetting(String name, String[] modes, String selected) {
        super(name, modes, selected);
    }
}
