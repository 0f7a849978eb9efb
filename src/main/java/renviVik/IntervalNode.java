/*
 * Node with a size, a label and a parent link; its index bounds run from zero to
 * Integer.MAX_VALUE.
 */
package renviVik;

class IntervalNode
{

    static final int MIN_INDEX = 0;
    static final int MAX_INDEX = Integer.MAX_VALUE;

    int size;
    Label label;

    IntervalNode parent;

}
