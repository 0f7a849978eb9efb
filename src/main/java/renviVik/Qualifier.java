package renviVik;

public class Qualifier implements Expression.Qualified {
    private String qualifier;

    /**
     * Creates instance from qualifier string.
     */
    public Qualifier(String qualifier) {
        if (!StringUtil.isValidName(qualifier)) {
            throw new IllegalArgumentException("Invalid qualifier type '" + qualifier + "'.");
        }

        this.qualifier = qualifier;
    }

    @Override
    public String toString() {
        return "Qualifier '" + qualifier + "'";
    }
}
