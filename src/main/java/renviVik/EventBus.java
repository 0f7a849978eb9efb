/*
 * Dispatches events by reflection. register and unregister edit a copy-on-write list, and post
 * walks that list. For each listener class, post looks up its annotated one-parameter methods once
 * and caches them per class. A handler runs when the posted object is an instance of its parameter
 * type, so a handler for a supertype also sees every subtype event. An exception thrown inside a
 * handler propagates unwrapped and stops the rest of the dispatch.
 */
package renviVik;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's event bus: {@link #post} calls each registered object's {@link EventHandler} and
 * {@link EventTarget} methods whose one parameter takes the posted event.
 */
public class EventBus {
    /**
     * Copy-on-write, so a handler may register or unregister during post without a
     * ConcurrentModificationException, and the running loop keeps its snapshot.
     */
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Method>> handlerCache = new ConcurrentHashMap<>();

    public void register(Object listener) {
        // Duplicates are found with equals, so registering an object twice still delivers each
        // event to it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    /** Hands the event to every matching handler of every registered object, in registration order. */
    public <T> T post(T event) {
        for (Object listener : listeners) {
            for (Method method : handlerCache.computeIfAbsent(listener.getClass(), EventBus::handlers)) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        throw EventBus.<RuntimeException>rethrow(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return event;
    }

    private static List<Method> handlers(Class<?> type) {
        List<Method> found = new ArrayList<>();
        // Walks up to Object but not including it. Subclass methods are collected first, so a
        // superclass method with the same name and parameter type is skipped as overridden.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if ((method.isAnnotationPresent(EventHandler.class) || method.isAnnotationPresent(EventTarget.class))
                        && method.getParameterCount() == 1 && !overridden(found, method)) {
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }

    private static boolean overridden(List<Method> found, Method method) {
        for (Method m : found) {
            if (m.getName().equals(method.getName()) && m.getParameterTypes()[0] == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
