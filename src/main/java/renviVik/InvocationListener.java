package renviVik;

/**
 * Gives the beans an expression refers to by name.
 */
public interface InvocationListener {
    Object getBean(String name) throws Exception;
}
