package renviVik;

/** A module or a speed mode (constructed with its name); the base is {@link Module3}. */
public class Module2 extends Module3 {
    public Module2() {
    }

    public Module2(String name) {
        super(name);
    }
}
