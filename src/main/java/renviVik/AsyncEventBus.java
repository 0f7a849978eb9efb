/*
 * Delivers events to the listeners that the inherited registry matches, either by handing each
 * delivery to a configured Executor or, without one, running it on the caller's thread. post
 * derives a matching context from the event and goes through dispatch, which derives the same
 * context itself when given null. Each delivery ends in invokeListener, which passes any throwable
 * to an ErrorHandler if one is set, and otherwise swallows only cast failures that look like a
 * type mismatch.
 */
package renviVik;

import java.util.concurrent.Executor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AsyncEventBus extends AbstractEventBus {

    private Executor executor;
    private ErrorHandler errorHandler;

    public AsyncEventBus() {
    }

    public AsyncEventBus(BeanFactory beanFactory) {
        setBeanFactory(beanFactory);
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    protected Executor getExecutor() {
        return executor;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    protected ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    @Override
    public void post(Event3 event) {
        dispatch(event, contextOf(event));
    }

    @Override
    public void dispatch(Event3 event, ClassMatcher context) {
        ClassMatcher resolved = context != null ? context : contextOf(event);
        for (final Listener4<?> listener : getListeners(event, resolved)) {
            // The executor is read again for each listener, so deliveries in one dispatch call can
            // be split between queued tasks and direct calls if it changes mid-loop.
            Executor executor = getExecutor();
            if (executor != null) {
                // Once queued, a listener's failure surfaces on the executor's thread, not in
                // dispatch.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        invokeListener(listener, event);
                    }
                });
            }
            else {
                invokeListener(listener, event);
            }
        }
    }

    private ClassMatcher contextOf(Event3 event) {
        return ClassMatcher.forEvent(event);
    }

    protected void invokeListener(Listener4 listener, Event3 event) {
        ErrorHandler handler = getErrorHandler();
        if (handler != null) {
            try {
                listener.handle(event);
            }
            catch (Throwable ex) {
                // Every throwable, errors included, goes to the handler and is not rethrown.
                handler.handle(ex);
            }
        }
        else {
            try {
                listener.handle(event);
            }
            catch (ClassCastException ex) {
                // A cast failure naming the event's own class means the listener doesn't accept this event type
                String message = ex.getMessage();
                // A message such as "com.x.FooEvent cannot be cast to..." or the newer "class
                // com.x.FooEvent cannot be cast..." counts as a mismatch and is only logged, as
                // does a missing message.
                if (message == null || message.startsWith(event.getClass().getName()) || message.startsWith("class " + event.getClass().getName())) {
                    Log log = LogFactory.getLog(getClass());
                    if (log.isDebugEnabled()) {
                        log.debug("Non-matching event type for listener: " + listener, ex);
                    }
                }
                else {
                    // Cast failures naming another class, and all other exceptions on this path,
                    // reach the caller.
                    throw ex;
                }
            }
        }
    }
}
