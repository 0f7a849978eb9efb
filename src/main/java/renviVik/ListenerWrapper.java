package renviVik;

/**
 * Resolves bean references in expressions through an InvocationListener.
 */
class ListenerWrapper implements ResourceResolver {

    private final InvocationListener listener;

    ListenerWrapper(InvocationListener listener) {
        Assert.notNull(listener, "InvocationListener must not be null");
        this.listener = listener;
    }

    @Override
    public Object resolve(MemberRef ref, String name) throws ResolutionException {
        try {
            return this.listener.getBean(name);
        } catch (Exception ex) {
            throw new ResolutionException("Could not resolve bean reference '" + name + "'", ex);
        }
    }
}
