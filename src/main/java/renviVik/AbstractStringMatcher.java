package renviVik;

public abstract class AbstractStringMatcher<T> extends Resource2<T> {

    public AbstractStringMatcher(String name, T value) {
        super(name, value);
    }

    protected AbstractStringMatcher(String name) {
        super(name);
    }

    @Override
    public boolean matches(String value) {
        return ArgumentUtils.contains(getPatterns(), value);
    }

    public abstract String[] getPatterns();
}
