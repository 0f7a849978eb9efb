package renviVik;

/**
 * Refers to the owner of an option in what is written, rather than writing the owner itself.
 */
public class OwnerRef {

    private final OptionOwner owner;

    public OwnerRef(Option option) {
        this.owner = option.getOwner();
    }

    public OptionOwner getOwner() {
        return this.owner;
    }

    @Override
    public String toString() {
        return "owner " + this.owner;
    }
}
