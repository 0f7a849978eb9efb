/*
 * Keeps a block id in a public int; getValue boxes it, and store casts and unboxes, so a null or
 * non-Integer value throws.
 */
package renviVik;

/** A setting that holds a block id. */
public class BlockSetting extends Setting3<Integer> {
    public int blockId;

    public BlockSetting(String name, int blockId) {
        super(name);
        this.blockId = blockId;
    }

    @Override
    public Integer getValue() {
        return blockId;
    }

    @Override
    protected void store(Object value) {
        this.blockId = (Integer) value;
    }
}
