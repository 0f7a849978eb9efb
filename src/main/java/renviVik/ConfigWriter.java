package renviVik;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the values options write, in order.
 */
public class ConfigWriter {

    private final List<Object> values = new ArrayList<Object>();

    void add(Object value) {
        this.values.add(value);
    }
}
