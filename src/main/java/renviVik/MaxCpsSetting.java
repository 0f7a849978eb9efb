package renviVik;

/** The ValueStore's maximum clicks per second: it may not drop below the minimum; a change draws the next delay again. */
class MaxCpsSetting extends IntRangeSetting {
    final ValueStore owner;

    MaxCpsSetting(ValueStore owner, String name, int value, int min, int max) {
        super(name, value, min, max);
        this.owner = owner;
    }

    @Override
    protected void onChanged(Object oldValue, Object newValue) {
        int other = ValueStore.getMinCps(this.owner).get();
        if (other > Integer.parseInt(String.valueOf(newValue))) {
            this.set(other);
        }
        ValueStore.computeDelay(this.owner, ValueStore.getMinCps(this.owner).get(), ValueStore.getMaxCps(this.owner).get());
    }
}
