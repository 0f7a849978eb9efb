package renviVik;

final class IntegerProperty
extends Setting
{
    public void setValue(Integer value) {
        int intValue = value;
        MinecraftReflection.setRightClickDelay(intValue);
    }
    
    public Integer getTypedValue() {
        int it = MinecraftReflection.getRightClickDelay();
        return it;
    }
    
    IntegerProperty() {
        super();
    }
    
    @Override
    public Object getValue() {
        Integer it = this.getTypedValue();
        return it;
    }
    
    @Override
    public void setValue(Object value) {
        Integer it = (Integer)value;
        this.setValue(it);
    }
}
