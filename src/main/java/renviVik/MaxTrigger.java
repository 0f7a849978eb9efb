package renviVik;

/** The GameState's maximum delay: it may not drop below the minimum; a change draws the next delay again. */
class MaxTrigger extends GameValue {
    final GameState owner;

    MaxTrigger(GameState owner, String name, int value, int min, int max) {
        super(name, value, min, max);
        this.owner = owner;
    }

    @Override
    protected void onChanged(Object oldValue, Object newValue) {
        int other = GameState.getMinDelay(this.owner).get();
        if (other > Integer.parseInt(String.valueOf(newValue))) {
            this.set(other);
        }
        int min = GameState.getMinDelay(this.owner).get();
        int max = GameState.getMaxDelay(this.owner).get();
        GameState.setDelay(this.owner, max > min ? min + MinecraftReflection.getRandom().nextInt(max - min) : max);
    }
}
