package renviVik;

/**
 * A node that belongs to an owner.
 */
public class BaseNode {

    private final Owner owner;

    public BaseNode(Owner owner) {
        this.owner = owner;
    }
}
