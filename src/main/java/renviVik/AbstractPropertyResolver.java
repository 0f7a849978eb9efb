package renviVik;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Applies a set of properties to every bean definition of a PropertySource.
 */
public abstract class AbstractPropertyResolver {

    protected final Log logger = LogFactory.getLog(getClass());

    private final Properties properties = new Properties();

    public void setProperties(Properties properties) {
        this.properties.clear();
        this.properties.putAll(properties);
    }

    public void process(PropertySource source) throws ClientException2 {
        processProperties(source, this.properties);
    }

    protected abstract void processProperties(PropertySource source, Properties properties) throws ClientException2;
}
