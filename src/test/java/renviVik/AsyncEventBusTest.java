/*
 * Exercises AsyncEventBus delivery, where listeners are picked by the event type they declare. A
 * type filter can turn an event away before anything is queued. With an executor set, the bus
 * hands each accepted delivery to it as a Runnable instead of calling the listener at once.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AsyncEventBusTest {

    static class Sub extends Event3 {
        Sub() { super("sub"); }
        String name() { return "sub"; }
    }

    static final List<Object> seen = new ArrayList<>();

    static class SubListener implements Listener4<Sub> {
        public void handle(Sub event) { seen.add("typed:" + event.name()); }
    }

    @Test
    void deliversByDeclaredTypeAndSkipsMismatchedCasts() {
        seen.clear();
        AsyncEventBus bus = new AsyncEventBus();
        bus.addListener(new SubListener());
        // A lambda carries no declared type argument at runtime, yet it still receives the Sub,
        // and the plain Event3 posted next adds nothing to seen.
        Listener4<Sub> untyped = e -> seen.add("lambda:" + e.name());
        bus.addListener(untyped);
        bus.post(new Sub());
        bus.post(new Event3("base"));
        assertEquals(List.of("typed:sub", "lambda:sub"), seen);

        // This listener's own ClassCastException escapes post while no error handler is set.
        bus.addListener(e -> { throw new ClassCastException("java.lang.String cannot be cast"); });
        assertThrows(ClassCastException.class, () -> bus.post(new Event3("x")));
        List<Throwable> errors = new ArrayList<>();
        // Once a handler is set, failures from the same post go to it instead of being thrown; two
        // are collected.
        bus.setErrorHandler(errors::add);
        bus.post(new Event3("x"));
        assertEquals(2, errors.size());
    }

    @Test
    void runsListenersOnTheExecutorAndAsksTypeFilters() {
        seen.clear();
        AsyncEventBus bus = new AsyncEventBus();
        bus.addListener(new EventTypeFilter() {
            public int getOrder() { return 0; }
            public boolean acceptsEventType(Class<? extends Event3> type) { return type == Sub.class; }
            public boolean acceptsEventClass(Class<?> type) { return true; }
            public void handle(Event3 event) { seen.add(event.getSource()); }
        });
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues, so nothing runs until the test runs the queued task itself.
        bus.setExecutor(queued::add);
        bus.post(new Event3("base"));
        // The filter turned away the Event3 posted above; this Sub passes and is the one delivery
        // queued.
        bus.dispatch(new Sub(), null);
        assertTrue(seen.isEmpty());
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals(List.of("sub"), seen);
    }
}
