package renviVik;

import java.util.Map;

/**
 * Properties held in a map.
 */
public class AbstractLocation extends AbstractStringMatcher<Map<String, Object>> {

    public AbstractLocation(String name, Map<String, Object> source) {
        super(name, source);
    }

    @Override
    public String[] getPatterns() {
        return this.source.keySet().toArray(new String[0]);
    }

    @Override
    public Object getProperty(String propertyName) {
        return this.source.get(propertyName);
    }
}
