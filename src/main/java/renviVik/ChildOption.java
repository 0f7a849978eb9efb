package renviVik;

import java.io.IOException;
import java.io.InputStream;

/**
 * A readable resource: a class path entry, a URL or a file.
 */
public interface ChildOption {
    boolean exists();

    InputStream getInputStream() throws IOException;

    /**
     * The file name, or null when the resource has none.
     */
    String getName();
}
