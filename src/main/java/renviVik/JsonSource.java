package renviVik;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads the JSON text at a URL (RandomCreativeTab's item list).
 */
public class JsonSource {

    public static String read(String url) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            String line;
            while ((line = reader.readLine()) != null)
                text.append(line).append('\n');
        }
        return text.toString();
    }
}
