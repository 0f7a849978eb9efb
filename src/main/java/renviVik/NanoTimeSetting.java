package renviVik;

final class NanoTimeSetting extends Setting
{
    NanoTimeSetting() {
    }
    
    public void setValue(final Long value) {
    }
    
    public Long nanoTimeValue() {
        // The origin is arbitrary, so only differences between reads mean anything.
        return System.nanoTime();
    }
    
    @Override
    public Object getValue() {
        return this.nanoTimeValue();
    }
    
    @Override
    public void setValue(final Object value) {
        this.setValue((Long)value);
    }
}
