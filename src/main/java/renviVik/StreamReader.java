package renviVik;

import java.io.IOException;
import java.io.InputStream;

public interface StreamReader<T> {
	T read(InputStream is) throws IOException;
}
