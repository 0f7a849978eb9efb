/*
 * A BaseNode subclass whose only code forwards the given Owner to BaseNode.
 */
package renviVik;

public class LongNode extends BaseNode {
    
    public LongNode(Owner owner) {
        super(owner);
    }
}
