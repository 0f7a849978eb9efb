package renviVik;

public abstract class ClientException2 extends BaseException {

    /**
     * Constructs an instance with the specified detail string.
     *
     * @param message
     */
    public ClientException2(String message) {
        super(message);
    }

    /**
     * Constructs an instance with the specified detail string and cause.
     *
     * @param message
     * @param throwable
     */
    public ClientException2(String message, Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Two instances are equal when their messages are equal and their causes are
     * equal according to {@link ArgumentUtils#areEqual(Object,Object)}.
     *
     * @param obj the Object to compare to this instance for equality.
     * @return true if the specified argument is a {@code ClientException2} instance and is logically "equal" to
     * this instance, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ClientException2)) {
            return false;
        } else {
            ClientException2 ce = (ClientException2) obj;
            // Any two ClientException2 subclasses with equal message and cause compare equal. The
            // message must be non-null here.
            return this.getMessage().equals(ce.getMessage()) && ArgumentUtils.areEqual(this.getCause(), ce.getCause());
        }
    }

    /**
     * Implementations of this method MUST be consistent with the {@link #equals(Object)} method
     * implementation.
     *
     * @return a hashcode based on this object's message.
     */
    @Override
    public int hashCode() {
        // Consistent with equals because equal instances always share a message. Instances that
        // differ only in cause share a hash.
        return this.getMessage().hashCode();
    }
}
