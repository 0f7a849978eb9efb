package renviVik;

/** The AutoArmor's maximum delay: it may not drop below the minimum; a change draws the next delay again. */
class AutoArmorMaxDelay extends IntRangeSetting {
    final AutoArmor owner;

    AutoArmorMaxDelay(AutoArmor owner, String name, int value, int min, int max) {
        super(name, value, min, max);
        this.owner = owner;
    }

    @Override
    protected void onChanged(Object oldValue, Object newValue) {
        int other = AutoArmor.getMinDelay(this.owner).get();
        if (other > Integer.parseInt(String.valueOf(newValue))) {
            this.set(other);
        }
        int min = AutoArmor.getMinDelay(this.owner).get();
        int max = AutoArmor.getMaxDelay(this.owner).get();
        AutoArmor.setLastSwapTime(this.owner, max > min ? min + MinecraftReflection.getRandom().nextInt(max - min) : max);
    }
}
