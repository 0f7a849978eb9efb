package renviVik;

public class Property implements Expression.Qualified {
    private final String name;

    public Property(String name) {
        if (!StringUtil.isValidName(name)) {
            throw new IllegalArgumentException("Invalid property name '" + name + "'.");
        }

        this.name = name;
    }

    @Override
    public String toString() {
        return "Property '" + name + "'";
    }
}
