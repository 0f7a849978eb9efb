/*
 * Collects bytes into an array that grows on demand; each put appends at length, big-endian, and
 * returns this for chaining, and toByteArray copies out only the written part.
 */
package renviVik;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A growable byte array written in class file (big-endian) order.
 */
public class ByteVector {

    /**
     * Capacity can exceed length; bytes past length are spare room, not content.
     */
    byte[] data;
    int length;

    public ByteVector() {
        this.data = new byte[64];
    }

    private void ensure(int extra) {
        if (this.length + extra > this.data.length) {
            // With 64 bytes full, ensure(100) allocates max(128, 164) = 164, not 128.
            byte[] grown = new byte[Math.max(this.data.length * 2, this.length + extra)];
            System.arraycopy(this.data, 0, grown, 0, this.length);
            this.data = grown;
        }
    }

    public ByteVector putByte(int b) {
        ensure(1);
        this.data[this.length++] = (byte) b;
        return this;
    }

    public ByteVector putShort(int s) {
        ensure(2);
        // putShort(0x1234) writes 0x12 then 0x34; bits above 16 are dropped.
        this.data[this.length++] = (byte) (s >>> 8);
        this.data[this.length++] = (byte) s;
        return this;
    }

    public ByteVector putInt(int i) {
        ensure(4);
        this.data[this.length++] = (byte) (i >>> 24);
        this.data[this.length++] = (byte) (i >>> 16);
        this.data[this.length++] = (byte) (i >>> 8);
        this.data[this.length++] = (byte) i;
        return this;
    }

    public ByteVector putByteArray(byte[] bytes, int offset, int len) {
        ensure(len);
        System.arraycopy(bytes, offset, this.data, this.length, len);
        this.length += len;
        return this;
    }

    /**
     * Writes a two-byte length and the string in the class file's modified UTF-8.
     */
    public ByteVector putUTF8(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // writeUTF emits the two-byte length itself and throws an IOException past 65535
            // encoded bytes, which becomes the exception below.
            new DataOutputStream(out).writeUTF(s);
        } catch (IOException ex) {
            throw new IllegalArgumentException("String too long for a class file: " + s.length() + " chars");
        }
        byte[] bytes = out.toByteArray();
        return putByteArray(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        byte[] copy = new byte[this.length];
        System.arraycopy(this.data, 0, copy, 0, this.length);
        return copy;
    }
}
