package renviVik;

/**
 * The path to a type inside a type (JVMS 4.7.20.2): pairs of (kind, type argument index).
 */
public class TypePath {

    private final byte[] steps;

    public TypePath(byte[] steps) {
        if (steps.length % 2 != 0) {
            throw new IllegalArgumentException("Steps come in (kind, argument) pairs");
        }
        this.steps = steps.clone();
    }

    public int getLength() {
        return this.steps.length / 2;
    }

    void put(ByteVector out) {
        out.putByte(getLength()).putByteArray(this.steps, 0, this.steps.length);
    }
}
