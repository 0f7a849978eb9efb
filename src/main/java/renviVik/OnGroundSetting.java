package renviVik;

final class OnGroundSetting extends Setting
{
    OnGroundSetting() {
    }
    
    public void setOnGround(final Boolean b) {
        // Unboxing a null b throws NullPointerException before the field is written.
        MinecraftReflection.getPlayer().field_70124_G = b;
    }
    
    public Boolean getOnGround() {
        return MinecraftReflection.getPlayer().field_70124_G;
    }
    
    @Override
    public Object getValue() {
        return this.getOnGround();
    }
    
    @Override
    public void setValue(final Object o) {
        this.setOnGround((Boolean)o);
    }
}
