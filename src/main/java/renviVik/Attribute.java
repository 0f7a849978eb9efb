package renviVik;

/**
 * A class file attribute kept as raw bytes, linked to the next one of its owner.
 */
public class Attribute {

    public final String type;
    private final byte[] value;
    Attribute next;

    public Attribute(String type, byte[] value) {
        this.type = type;
        this.value = value.clone();
    }

    /**
     * How many attributes the list from here holds.
     */
    final int getCount() {
        int count = 0;
        for (Attribute attr = this; attr != null; attr = attr.next) {
            count++;
        }
        return count;
    }

    /**
     * Bytes the list from here takes, names and lengths included; adds each name to the pool.
     * The code arguments are for attributes of a Code attribute and are unused by raw ones.
     */
    final int getSize(Frame owner, byte[] code, int len, int maxStack, int maxLocals) {
        int size = 0;
        for (Attribute attr = this; attr != null; attr = attr.next) {
            owner.newUtf8(attr.type);
            size += 6 + attr.value.length;
        }
        return size;
    }

    final void put(Frame owner, byte[] code, int len, int maxStack, int maxLocals, ByteVector out) {
        for (Attribute attr = this; attr != null; attr = attr.next) {
            out.putShort(owner.newUtf8(attr.type)).putInt(attr.value.length).putByteArray(attr.value, 0, attr.value.length);
        }
    }
}
