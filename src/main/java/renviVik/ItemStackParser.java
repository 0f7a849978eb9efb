package renviVik;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;

/**
 * Reads an item stack from text: the item's name or id, then optionally the count, the damage value and
 * the data tag (the rest of the text).
 */
public class ItemStackParser {
    /** The stack, or null when the item is unknown or a number or the tag does not parse. */
    public static ItemStack parseItemStack(String text) {
        String[] words = text.trim().split(" +");
        Item item = Item.func_111206_d(words[0]);
        if (item == null) {
            return null;
        }
        try {
            int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
            int meta = words.length > 2 ? Integer.parseInt(words[2]) : 0;
            ItemStack stack = new ItemStack(item, count, meta);
            if (words.length > 3) {
                stack.func_77982_d(JsonToNBT.func_180713_a(StringArrayUtil.joinFrom(words, 3)));
            }
            return stack;
        } catch (NumberFormatException | NBTException e) {
            return null;
        }
    }
}
