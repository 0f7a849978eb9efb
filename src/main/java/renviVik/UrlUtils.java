/*
 * Tests whether a location string is a URL, accepting the classpath: prefix without parsing it.
 */
package renviVik;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * A classpath: location or anything java.net.URL accepts.
     */
    public static boolean isUrl(String location) {
        if (location == null) {
            return false;
        }
        // Checked before parsing, because java.net.URL has no handler for the classpath protocol
        // and would reject "classpath:a.xml".
        if (location.startsWith("classpath:")) {
            return true;
        }
        try {
            new URL(location);
            return true;
        } catch (MalformedURLException ex) {
            return false;
        }
    }
}
