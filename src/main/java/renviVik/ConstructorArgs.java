package renviVik;

import java.util.ArrayList;

/**
 * The constructor argument values of a bean definition, in order.
 */
public class ConstructorArgs extends ArrayList<Object> {
}
