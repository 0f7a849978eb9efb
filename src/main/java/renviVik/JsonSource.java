package renviVik;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the JSON text at a URL (RandomCreativeTab's item list), or, when the system property
 * {@value #SOURCE_PROPERTY} is set, the file it names instead.
 */
public class JsonSource {

    public static final String SOURCE_PROPERTY = "renviVik.creativeTab";

    public static String read(String url) throws IOException {
        String file = System.getProperty(SOURCE_PROPERTY);
        StringBuilder text = new StringBuilder();
        InputStream in = file != null ? Files.newInputStream(Paths.get(file)) : new URL(url).openStream();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null)
                text.append(line).append('\n');
        }
        return text.toString();
    }
}
