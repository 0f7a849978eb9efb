package renviVik;

public class StringSetting extends Setting2
{

    private final ValueHolder value;
    public StringSetting(final String value, final int settingID) {
        super(settingID);
        this.value = new ValueHolder(value);
    }

    @Override
    public String getStringValue() {
        return (String) this.value.get();
    }

    @Override
    public ValueHolder getValueHolder(final ValueVisitor valueVisitor) {
        return this.value;
    }
}
