package renviVik;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a class file's header and its class-level runtime-visible annotations. Fields and methods
 * are skipped.
 */
public class ClassReader {

    /** Newest class file major version understood (Java 17). */
    static final int MAX_VERSION = 61;

    private final byte[] bytes;
    private Object[] pool;

    /**
     * Throws IllegalArgumentException for a stream that is not a class file or is newer than
     * MAX_VERSION.
     */
    public ClassReader(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        this.bytes = out.toByteArray();
        if (this.bytes.length < 10 || readInt(0) != 0xCAFEBABE) {
            throw new IllegalArgumentException("Not a class file");
        }
        int major = ((this.bytes[6] & 0xFF) << 8) | (this.bytes[7] & 0xFF);
        if (major > MAX_VERSION) {
            throw new IllegalArgumentException("Unsupported class file major version " + major);
        }
    }

    private int readInt(int offset) {
        return ((this.bytes[offset] & 0xFF) << 24) | ((this.bytes[offset + 1] & 0xFF) << 16)
                | ((this.bytes[offset + 2] & 0xFF) << 8) | (this.bytes[offset + 3] & 0xFF);
    }

    /**
     * Hands the class and its annotations to the visitor. Flags are accepted for the caller's
     * convenience; debug information is never read.
     */
    public void accept(ClassInfoVisitor visitor, int flags) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(this.bytes, 8, this.bytes.length - 8));
            readPool(in);
            in.skipBytes(2); // access flags
            visitor.visitClass(className(in.readUnsignedShort()));
            // The superclass, then the interfaces (a count and their indexes).
            in.skipBytes(2);
            in.skipBytes(2 * in.readUnsignedShort());
            for (int members = 0; members < 2; members++) {
                int count = in.readUnsignedShort();
                for (int i = 0; i < count; i++) {
                    in.skipBytes(6);
                    skipAttributes(in);
                }
            }
            int attributes = in.readUnsignedShort();
            for (int i = 0; i < attributes; i++) {
                String attrName = (String) this.pool[in.readUnsignedShort()];
                int length = in.readInt();
                if ("RuntimeVisibleAnnotations".equals(attrName)) {
                    int annotations = in.readUnsignedShort();
                    for (int a = 0; a < annotations; a++) {
                        String type = descriptorToName((String) this.pool[in.readUnsignedShort()]);
                        visitor.visitAnnotation(type, readValues(in));
                    }
                } else {
                    in.skipBytes(length);
                }
            }
        } catch (IOException | RuntimeException ex) {
            throw new IllegalArgumentException("Malformed class file", ex);
        }
    }

    private void readPool(DataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        this.pool = new Object[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: this.pool[i] = in.readUTF(); break;
                case 3: this.pool[i] = in.readInt(); break;
                case 4: this.pool[i] = in.readFloat(); break;
                case 5: this.pool[i++] = in.readLong(); break;
                case 6: this.pool[i++] = in.readDouble(); break;
                case 7: case 8: case 16: case 19: case 20: this.pool[i] = new int[]{tag, in.readUnsignedShort()}; break;
                case 15: in.skipBytes(3); break;
                case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
                default: throw new IOException("Unknown constant pool tag " + tag);
            }
        }
    }

    private String className(int index) {
        return ((String) this.pool[((int[]) this.pool[index])[1]]).replace('/', '.');
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    private Map<String, Object> readValues(DataInputStream in) throws IOException {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        int pairs = in.readUnsignedShort();
        for (int i = 0; i < pairs; i++) {
            String name = (String) this.pool[in.readUnsignedShort()];
            values.put(name, readValue(in));
        }
        return values;
    }

    /**
     * Constants as boxed values, enum constants as String[]{type name, constant name}, classes as
     * names, nested annotations as attribute maps, arrays as Object[].
     */
    private Object readValue(DataInputStream in) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 'B': return ((Integer) this.pool[in.readUnsignedShort()]).byteValue();
            case 'C': return (char) ((Integer) this.pool[in.readUnsignedShort()]).intValue();
            case 'S': return ((Integer) this.pool[in.readUnsignedShort()]).shortValue();
            case 'Z': return ((Integer) this.pool[in.readUnsignedShort()]) != 0;
            case 'I': case 'J': case 'F': case 'D': case 's': return this.pool[in.readUnsignedShort()];
            case 'e': {
                String type = descriptorToName((String) this.pool[in.readUnsignedShort()]);
                return new String[]{type, (String) this.pool[in.readUnsignedShort()]};
            }
            case 'c': return descriptorToName((String) this.pool[in.readUnsignedShort()]);
            case '@': in.skipBytes(2); return readValues(in);
            case '[': {
                List<Object> items = new ArrayList<Object>();
                int n = in.readUnsignedShort();
                for (int i = 0; i < n; i++) {
                    items.add(readValue(in));
                }
                return items.toArray();
            }
            default: throw new IOException("Unknown element value tag " + (char) tag);
        }
    }

    private static String descriptorToName(String descriptor) {
        if (descriptor.startsWith("L") && descriptor.endsWith(";")) {
            return descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
        }
        return descriptor;
    }
}
