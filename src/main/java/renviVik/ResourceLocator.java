package renviVik;

/**
 * Points at the resource a property source is read from.
 */
public class ResourceLocator {

    private final ChildOption option;

    public ResourceLocator(ChildOption option) {
        Assert.notNull(option, "Resource must not be null");
        this.option = option;
    }

    public ChildOption getOption() {
        return this.option;
    }

    @Override
    public String toString() {
        return String.valueOf(this.option);
    }
}
