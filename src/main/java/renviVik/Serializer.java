package renviVik;

import java.io.IOException;
import java.io.OutputStream;

public interface Serializer<T> {
    void writeTo(T object, OutputStream output) throws IOException;
}
