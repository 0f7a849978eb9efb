package renviVik;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads a chat link packet: ints, and strings as a length then UTF-8 bytes.
 */
public class ByteBufferReader {

    private final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public int readInt() {
        return buffer.getInt();
    }

    public String readString() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
