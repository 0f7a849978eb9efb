package renviVik;

public interface ClassFilter extends Advice {
    boolean accepts(Class<?> clazz);
}
