package renviVik;

/** The X-ray block command; after each run it calls {@link #onValueChange} so the change shows. */
abstract class ValueChangeListener extends XRayCommand {
    ValueChangeListener(String name) {
        super(null, name, null);
    }

    public abstract void onValueChange();

    @Override
    public void execute(String[] args) {
        super.execute(args);
        onValueChange();
    }
}
