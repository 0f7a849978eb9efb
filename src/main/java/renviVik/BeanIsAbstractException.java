package renviVik;

public class BeanIsAbstractException
extends BeanDefinitionException {
    public BeanIsAbstractException(String string) {
        super(string, "Bean definition is abstract");
    }
}
