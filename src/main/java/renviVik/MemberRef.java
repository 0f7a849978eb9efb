package renviVik;

/**
 * The context an expression is evaluated in: its named variables and bean references.
 */
public interface MemberRef {
    /**
     * Null when no variable has that name.
     */
    Object lookupVariable(String name);

    /**
     * Resolves bean references (@name); null when there is none.
     */
    ResourceResolver getResourceResolver();
}
