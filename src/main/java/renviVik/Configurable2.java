package renviVik;

public interface Configurable2 extends Validated {

    TypeConverter getPayload();

    void setPayload(TypeConverter value);

    void setOwner(String value);

    void setTarget(String value);

    void setLabel(String value);

    void setEnabled(boolean value);

    void setTags(String... value);

    void load() throws LoadException;
}
