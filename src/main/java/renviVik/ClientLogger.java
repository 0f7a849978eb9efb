package renviVik;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Game helpers under another name (see {@link MinecraftReflection}), and the client's log. */
public class ClientLogger extends MinecraftReflection {
    private static final Log LOGGER = LogFactory.getLog("renviVik");

    public static Log getLogger() {
        return LOGGER;
    }
}
