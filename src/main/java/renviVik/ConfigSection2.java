package renviVik;

import java.util.Map;

public interface ConfigSection2 extends StringArraySetting, Configurable2 {

    void setValues(String... values);

    void addValue(String value);

    void removeValues(String... values);

    ConfigSchema getSchema();

    Map<String, Object> getEntries();

    Map<String, Object> getDefaults();

    void merge(ConfigSection2 other);
}
