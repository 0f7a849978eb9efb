package renviVik;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public final class ResourceMaps {

    private ResourceMaps() {
    }

    /**
     * Reads the resource as a properties file (XML properties when its name ends in ".xml").
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, Object> load(ResourceLocator locator) throws IOException {
        Properties properties = new Properties();
        ChildOption option = locator.getOption();
        try (InputStream in = option.getInputStream()) {
            String name = option.getName();
            if (name != null && name.endsWith(".xml")) {
                properties.loadFromXML(in);
            } else {
                properties.load(in);
            }
        }
        return (Map) properties;
    }
}
