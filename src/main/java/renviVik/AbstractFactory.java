package renviVik;

/**
 * Makes one object on first request and hands out that one afterwards.
 */
public abstract class AbstractFactory<T> {

    private T instance;
    private boolean created;

    public synchronized T getObject() throws Exception {
        if (!this.created) {
            this.instance = createInstance();
            this.created = true;
        }
        return this.instance;
    }

    protected abstract T createInstance() throws Exception;
}
