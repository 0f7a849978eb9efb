package renviVik;

import java.io.IOException;
import java.io.OutputStream;

public interface OutputSink extends ChildOption {
   boolean isEnabled();

   OutputStream openOutput() throws IOException;
}
