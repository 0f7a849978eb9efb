/*
 * Declares a listener of Event3 that can report which event types and classes it accepts.
 */
package renviVik;

public interface EventTypeFilter extends Marker2, Listener4<Event3> {

    boolean acceptsEventType(Class<? extends Event3> eventType);

    boolean acceptsEventClass(Class<?> eventClass);
}
