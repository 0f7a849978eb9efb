package renviVik;

/** An object that registers its event handlers with the client's {@link EventBus}. */
public interface Listener3 {
}
