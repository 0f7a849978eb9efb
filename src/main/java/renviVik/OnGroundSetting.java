package renviVik;

final class OnGroundSetting extends Setting
{
    OnGroundSetting() {
    }
    
    public void setOnGround(final Boolean onGround) {
        // Unboxing a null onGround throws NullPointerException before the field is written.
        MinecraftReflection.getPlayer().field_70124_G = onGround;
    }
    
    public Boolean getOnGround() {
        return MinecraftReflection.getPlayer().field_70124_G;
    }
    
    @Override
    public Object getValue() {
        return this.getOnGround();
    }
    
    @Override
    public void setValue(final Object value) {
        this.setOnGround((Boolean)value);
    }
}
