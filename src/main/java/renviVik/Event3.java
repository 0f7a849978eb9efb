package renviVik;

import java.util.EventObject;

/**
 * An event posted on the framework's event bus (AbstractEventBus), with the object it came from.
 */
public class Event3 extends EventObject {

    public Event3(Object source) {
        super(source);
    }
}
