package renviVik;

/**
 * Resolves the placeholders in a text value.
 */
public interface ValueResolver {
    String resolve(String text) throws ClientException2;
}
