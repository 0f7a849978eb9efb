package renviVik;

import java.util.ArrayDeque;

/**
 * Writes one annotation's element-value pairs, and a linked list of annotations as an attribute
 * body.
 */
final class AnnotationWriter extends AnnotationVisitor {

    private final Frame owner;
    private final boolean named;
    private final ByteVector bv;
    private final ByteVector parent;
    private final int offset;
    private int size;

    AnnotationWriter next;

    /**
     * parent and offset give where the value count is patched in visitEnd.
     */
    AnnotationWriter(Frame owner, boolean named, ByteVector bv, ByteVector parent, int offset) {
        this.owner = owner;
        this.named = named;
        this.bv = bv;
        this.parent = parent;
        this.offset = offset;
    }

    @Override
    public void visit(String name, Object value) {
        ++this.size;
        if (this.named) {
            this.bv.putShort(this.owner.newUtf8(name));
        }
        char tag;
        if (value instanceof String) {
            this.bv.putByte('s').putShort(this.owner.newUtf8((String) value));
            return;
        } else if (value instanceof Byte) {
            tag = 'B';
        } else if (value instanceof Boolean) {
            tag = 'Z';
        } else if (value instanceof Character) {
            tag = 'C';
        } else if (value instanceof Short) {
            tag = 'S';
        } else if (value instanceof Integer) {
            tag = 'I';
        } else if (value instanceof Long) {
            tag = 'J';
        } else if (value instanceof Float) {
            tag = 'F';
        } else if (value instanceof Double) {
            tag = 'D';
        } else {
            throw new IllegalArgumentException("Unsupported annotation value: " + value);
        }
        this.bv.putByte(tag).putShort(this.owner.newConstant(value).index);
    }

    @Override
    public void visitEnd() {
        this.parent.data[this.offset] = (byte) (this.size >>> 8);
        this.parent.data[this.offset + 1] = (byte) this.size;
    }

    /**
     * Bytes of this annotation and those after it in the list.
     */
    int getSize() {
        int total = 0;
        for (AnnotationWriter aw = this; aw != null; aw = aw.next) {
            total += aw.bv.length;
        }
        return total;
    }

    /**
     * Writes attribute_length, num_annotations and the annotations from the end of the list back
     * (new ones are linked in front), so they come out in visiting order.
     */
    void put(ByteVector out) {
        int count = 0;
        ArrayDeque<AnnotationWriter> stack = new ArrayDeque<AnnotationWriter>();
        for (AnnotationWriter aw = this; aw != null; aw = aw.next) {
            aw.visitEnd();
            stack.push(aw);
            count++;
        }
        out.putInt(2 + getSize()).putShort(count);
        while (!stack.isEmpty()) {
            AnnotationWriter aw = stack.pop();
            out.putByteArray(aw.bv.data, 0, aw.bv.length);
        }
    }

    /**
     * Writes a type annotation's target_type, target_info and type path (JVMS 4.7.20).
     */
    static void putTarget(int typeRef, TypePath typePath, ByteVector out) {
        int sort = typeRef >>> 24;
        switch (sort) {
            case 0x00: case 0x01: case 0x16:
                out.putShort(typeRef >>> 16);
                break;
            case 0x13: case 0x14: case 0x15:
                out.putByte(sort);
                break;
            case 0x47: case 0x48: case 0x49: case 0x4A: case 0x4B:
                out.putInt(typeRef);
                break;
            default:
                out.putByte(sort).putShort((typeRef & 0xFFFF00) >> 8);
                break;
        }
        if (typePath == null) {
            out.putByte(0);
        } else {
            typePath.put(out);
        }
    }
}
