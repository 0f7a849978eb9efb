package renviVik;

/** The base of the events posted on the client's {@link EventBus}. */
public class IntegrityCheck {
}
