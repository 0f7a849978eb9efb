package renviVik;

/**
 * The path to a type inside a type (JVMS 4.7.20.2): pairs of (kind, type argument index).
 */
public class TypePath {

    private final byte[] steps;

    public TypePath(byte[] steps) {
        this.steps = steps.clone();
    }

    /** Writes the number of pairs, then the pairs. */
    void put(ByteVector out) {
        out.putByte(this.steps.length / 2).putByteArray(this.steps, 0, this.steps.length);
    }
}
