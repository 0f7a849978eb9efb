package renviVik;

public interface StringArraySetting extends Validated {

    String[] getNames();

    String[] getAliases();

    boolean matchesAny(String... values);
}
