package renviVik;

/** The ValueStore's minimum clicks per second: it may not rise above the maximum; a change draws the next delay again. */
class MinCpsSetting extends IntRangeSetting {
    final ValueStore owner;

    MinCpsSetting(ValueStore owner, String name, int value, int min, int max) {
        super(name, value, min, max);
        this.owner = owner;
    }

    @Override
    protected void onChanged(Object oldValue, Object newValue) {
        int other = ValueStore.getMaxCps(this.owner).get();
        if (other < Integer.parseInt(String.valueOf(newValue))) {
            this.set(other);
        }
        ValueStore.computeDelay(this.owner, ValueStore.getMinCps(this.owner).get(), ValueStore.getMaxCps(this.owner).get());
    }
}
