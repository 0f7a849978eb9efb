package renviVik;

/**
 * Adds no members of its own beyond those of Visitable.
 */
public interface Visitor2 extends Visitable
{

}
