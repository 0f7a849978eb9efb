package renviVik;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Reads an item stack from text: the item's name or id, then optionally the count and the damage value. */
public class ItemStackParser {
    /** The stack, or null when the item is unknown or a number does not parse. */
    public static ItemStack parseItemStack(String text) {
        String[] words = text.trim().split(" +");
        Item item = Item.func_111206_d(words[0]);
        if (item == null) {
            return null;
        }
        try {
            int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
            int meta = words.length > 2 ? Integer.parseInt(words[2]) : 0;
            return new ItemStack(item, count, meta);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
