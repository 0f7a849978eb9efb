package renviVik;

/**
 * The context an expression is evaluated in: its root object and named variables.
 */
public interface MemberRef {
    Object getRootObject();

    /**
     * Null when no variable has that name.
     */
    Object lookupVariable(String name);

    /**
     * Resolves bean references (@name); null when there is none.
     */
    ResourceResolver getResourceResolver();
}
