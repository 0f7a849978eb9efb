package renviVik;

/**
 * Receives the events of type E posted on an event bus.
 */
public interface Listener4<E extends Event3> {
    void handle(E event);
}
