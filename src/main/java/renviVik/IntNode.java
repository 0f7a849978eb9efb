/*
 * Subclasses BaseNode without new members; the constructor only forwards the Owner.
 */
package renviVik;

public class IntNode extends BaseNode {
   
    public IntNode(Owner owner) {
        super(owner);
    }
}
