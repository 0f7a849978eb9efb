package renviVik;

/** A module; the base is {@link Module3}. */
public class Module extends Module3 {
    public Module() {
    }

    public Module(String name) {
        super(name);
    }
}
