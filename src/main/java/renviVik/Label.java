package renviVik;

/**
 * A position in method code; jumps written before it is placed are patched when it is.
 */
public class Label {

    int position = -1;
    private int[] refs = new int[0];

    public boolean isResolved() {
        return this.position >= 0;
    }

    /**
     * Writes the two-byte offset of a jump whose opcode is at source.
     */
    void put(ByteVector code, int source) {
        if (isResolved()) {
            code.putShort(this.position - source);
        } else {
            int[] grown = java.util.Arrays.copyOf(this.refs, this.refs.length + 2);
            grown[this.refs.length] = source;
            grown[this.refs.length + 1] = code.length;
            this.refs = grown;
            code.putShort(0);
        }
    }

    void resolve(ByteVector code, int position) {
        this.position = position;
        for (int i = 0; i < this.refs.length; i += 2) {
            int offset = position - this.refs[i];
            code.data[this.refs[i + 1]] = (byte) (offset >>> 8);
            code.data[this.refs[i + 1] + 1] = (byte) offset;
        }
        this.refs = new int[0];
    }
}
