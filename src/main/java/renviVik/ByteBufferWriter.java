package renviVik;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes a chat link packet: ints, and strings as a length then UTF-8 bytes.
 */
public class ByteBufferWriter {

    private final ByteBuffer buffer;

    public ByteBufferWriter(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void putInt(int value) {
        buffer.putInt(value);
    }

    public void putString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.putInt(bytes.length);
        buffer.put(bytes);
    }
}
