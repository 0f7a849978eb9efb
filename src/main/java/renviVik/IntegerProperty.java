package renviVik;

final class IntegerProperty
extends Setting
{
    public void setValue(Integer value) {
        MinecraftReflection.setRightClickDelay(value);
    }
    
    public Integer getTypedValue() {
        return MinecraftReflection.getRightClickDelay();
    }
    
    IntegerProperty() {
        super();
    }
    
    @Override
    public Object getValue() {
        return this.getTypedValue();
    }
    
    @Override
    public void setValue(Object value) {
        this.setValue((Integer)value);
    }
}
