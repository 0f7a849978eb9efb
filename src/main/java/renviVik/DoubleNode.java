/*
 * A BaseNode subclass whose constructor just hands its Owner to BaseNode.
 */
package renviVik;

public class DoubleNode extends BaseNode {
    
    public DoubleNode(Owner owner) {
        super(owner);
    }
}
