/*
 * A BaseNode subclass that adds nothing beyond passing its Owner upward.
 */
package renviVik;

public class FloatNode extends BaseNode {

	public FloatNode(Owner owner) {
		super(owner);
	}
}
