package renviVik;

/** A command whose only action is {@link #onValueChange}, run each time it is typed. */
abstract class ValueChangeListener extends Command {
    ValueChangeListener(String name) {
        super(name, null);
    }

    public abstract void onValueChange();

    @Override
    public void execute(String[] args) {
        onValueChange();
    }
}
