package renviVik;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners and picks those an event is for; subclasses deliver it.
 */
public abstract class AbstractEventBus {

    private final List<Listener4<?>> listeners = new CopyOnWriteArrayList<Listener4<?>>();
    private BeanFactory beanFactory;

    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    public void addListener(Listener4<?> listener) {
        this.listeners.add(listener);
    }

    public abstract void post(Event3 event);

    public abstract void dispatch(Event3 event, ClassMatcher context);

    /**
     * The listeners for this event, in the order they were added. An EventTypeFilter decides for
     * itself; another listener is chosen by the event type it declares, and one whose type cannot
     * be read is given every event.
     */
    @SuppressWarnings("unchecked")
    protected Collection<Listener4<?>> getListeners(Event3 event, ClassMatcher context) {
        List<Listener4<?>> result = new ArrayList<Listener4<?>>();
        for (Listener4<?> listener : this.listeners) {
            if (listener instanceof EventTypeFilter) {
                Class<?> type = context.getClazz();
                if (Event3.class.isAssignableFrom(type)
                        && ((EventTypeFilter) listener).acceptsEventType((Class<? extends Event3>) type)) {
                    result.add(listener);
                }
                continue;
            }
            Class<?> declared = declaredEventType(listener.getClass());
            if (declared == null || ClassMatcher.forClass(declared).matchesType(context)) {
                result.add(listener);
            }
        }
        return result;
    }

    private static Class<?> declaredEventType(Class<?> listenerClass) {
        for (Class<?> c = listenerClass; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Listener4.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    return arg instanceof Class ? (Class<?>) arg : null;
                }
            }
        }
        return null;
    }
}
