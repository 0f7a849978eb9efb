/*
 * Builds a class-file constant pool in a ByteVector, handing out pool indices and reusing an entry
 * when the same value is asked for again. Each new* method looks up a key in items, and on a miss
 * writes the entry's tag and payload to pool and then calls add. Entries that an entry refers to
 * are written first, so index order follows byte order.
 */
package renviVik;

import java.util.HashMap;
import java.util.Map;

/**
 * The class being written: its version, constant pool and fields, and the operand stack size of
 * the code its method writer is at.
 */
public class Frame {

    /**
     * A constant pool entry.
     */
    static final class Item {
        /**
         * Pool index of the entry, counted from 1.
         */
        final int index;

        Item(int index) {
            this.index = index;
        }
    }

    final int version;
    final ByteVector pool = new ByteVector();
    /**
     * Index the next entry gets; it starts at 1 because constant pool index 0 is never used in a
     * class file.
     */
    int poolCount = 1;
    /**
     * Keys are a kind prefix plus the value: U for Utf8, C for Class, M for method, T for
     * name-and-type, and the boxed type's simple name for constants. The same text in different
     * kinds therefore gets separate entries.
     */
    private final Map<String, Item> items = new HashMap<String, Item>();

    FieldWriter firstField;
    FieldWriter lastField;
    int stackSize;

    public Frame() {
        // Class-file major version 52 is the Java 8 format.
        this(52);
    }

    public Frame(int version) {
        this.version = version;
    }

    int newUtf8(String value) {
        Item item = this.items.get("U" + value);
        if (item == null) {
            // Tag 1 is a CONSTANT_Utf8 entry.
            this.pool.putByte(1).putUTF8(value);
            item = add("U" + value, 1);
        }
        return item.index;
    }

    /**
     * Integer, Float, Long, Double, String (and Character, Short, Byte, Boolean as ints).
     */
    Item newConstant(Object value) {
        // Boolean, Character, Short and Byte become Integer first, so true and the int 1 share the
        // key Integer1 and one entry.
        if (value instanceof Boolean) {
            value = ((Boolean) value) ? 1 : 0;
        } else if (value instanceof Character) {
            value = (int) (Character) value;
        } else if (value instanceof Short || value instanceof Byte) {
            value = ((Number) value).intValue();
        }
        String key = value.getClass().getSimpleName() + value;
        Item item = this.items.get(key);
        if (item != null) {
            return item;
        }
        if (value instanceof Integer) {
            this.pool.putByte(3).putInt((Integer) value);
            return add(key, 1);
        }
        if (value instanceof Float) {
            this.pool.putByte(4).putInt(Float.floatToRawIntBits((Float) value));
            return add(key, 1);
        }
        if (value instanceof Long) {
            long bits = (Long) value;
            // Long (tag 5) and Double (tag 6) take two slots, high word first. A Long added at
            // index 4 leaves poolCount at 6.
            this.pool.putByte(5).putInt((int) (bits >>> 32)).putInt((int) bits);
            return add(key, 2);
        }
        if (value instanceof Double) {
            long bits = Double.doubleToRawLongBits((Double) value);
            this.pool.putByte(6).putInt((int) (bits >>> 32)).putInt((int) bits);
            return add(key, 2);
        }
        if (value instanceof String) {
            // The Utf8 entry is written and numbered before the String entry (tag 8) that points
            // at it.
            int utf = newUtf8((String) value);
            this.pool.putByte(8).putShort(utf);
            return add(key, 1);
        }
        // Any other type fails here; a null value has already failed at the getClass call above.
        throw new IllegalArgumentException("value " + value);
    }

    int newClass(String internalName) {
        Item item = this.items.get("C" + internalName);
        if (item == null) {
            int utf = newUtf8(internalName);
            this.pool.putByte(7).putShort(utf);
            item = add("C" + internalName, 1);
        }
        return item.index;
    }

    int newMethod(String owner, String name, String descriptor) {
        String key = "M" + owner + "." + name + descriptor;
        Item item = this.items.get(key);
        if (item == null) {
            int ownerIndex = newClass(owner);
            int nameIndex = newUtf8(name);
            int descIndex = newUtf8(descriptor);
            // A name-and-type entry (tag 12) is keyed without the owner, so methods with the same
            // name and descriptor on different classes share it.
            Item nameType = this.items.get("T" + name + descriptor);
            if (nameType == null) {
                this.pool.putByte(12).putShort(nameIndex).putShort(descIndex);
                nameType = add("T" + name + descriptor, 1);
            }
            // Tag 10 is Methodref; the entries it points at already exist, so they have lower
            // indices.
            this.pool.putByte(10).putShort(ownerIndex).putShort(nameType.index);
            item = add(key, 1);
        }
        return item.index;
    }

    /**
     * Must be called right after the entry's bytes are appended, since the index is only correct
     * if entries are numbered in write order.
     */
    private Item add(String key, int slots) {
        Item item = new Item(this.poolCount);
        this.poolCount += slots;
        this.items.put(key, item);
        return item;
    }
}
