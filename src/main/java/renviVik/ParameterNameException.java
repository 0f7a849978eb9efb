package renviVik;

public class ParameterNameException
extends BeanCreationException {
    public ParameterNameException(String string) {
        super(string);
    }

    public ParameterNameException(String string, Throwable throwable) {
        super(string, throwable);
    }
}
