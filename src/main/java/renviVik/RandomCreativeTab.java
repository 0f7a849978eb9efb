package renviVik;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RandomCreativeTab extends CreativeTabs {
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Fallback icon, kept whenever loading fails or yields no items.
     */
    private Item icon  = new ItemStack(Items.field_151144_bL).func_77973_b();

    public RandomCreativeTab() {
        super(xorChars("\u7187\u71d8\u71ae\u71af\u71bc",
				"\u71cf\u71bd\u71cf\u71cb"));
        this.func_78025_a(xorWithKey("\u71f5\u71b8\u71d5\u71dd\u71c3\u71bf\u71d5\u71d1\u71ee\u71af\u71d8\u719e\u71ec\u71a2\u71d7" ,"\u719c\u71cc\u71b0\u71b0"));

        try {
            ClientLogger.getLogger().info(xorWithKey("\u7189\u71cb\u71a4\u71c0\u71ac\u71ca\u71a2\u7184\u71ad\u71c1\u71a4\u71c0\u71b6\u7184\u71a3\u71d6\u71aa\u71c9\u71e5\u71ec\u71a0\u71c5\u71a1\u71e0\u7187\u7184\u71ed\u71cc\u71b1\u71d0\u71b5\u719e\u71ea\u718b\u71ad\u71c1\u71a4\u71c0\u71a1\u71c6\u71eb\u71c7\u71aa\u71c9\u71ea\u71c5\u71b5\u71cd\u71ea\u71c7\u71a4\u71d0\u71a0\u71c3\u71aa\u71d6\u71bc\u718b\u71a4\u71c8\u71a9\u718d" ,"\u71c5\u71a4"));
            String json = JsonSource.read(sumShiftDecode("\u71ac\u71ef\u71c8\u71b4\u71a1\u7193\u71eb\u71f3\u71d9\u71a5\u71ff\u71d8\u71a6\u71b5\u71df\u71ab\u71f6\u7193\u71a5\u71eb\u71d5\u71eb\u71f8\u71dd\u71b0\u71fe\u71db\u71ab\u71e9\u71c5\u71eb\u71fa\u71d0\u71a8" ,"\u71c4\u719b\u71bc"));

            final JsonElement element = new JsonParser().parse(json);

            if (!(element instanceof JsonNull)) {
                // A top-level array or primitive fails this cast with ClassCastException, which
                // the catch handles as a failed load.
                final JsonObject object = (JsonObject) element;

                for(Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    // An entry whose value is not an object throws and stops the loop, but stacks
                    // added before it stay in the list.
                    final JsonObject entryObject = entry.getValue().getAsJsonObject();
                    // A missing field makes get return null and throws here, so one bad entry ends
                    // loading for the rest.
                    this.items.add(ItemStackParser.parseItemStack(
                                    shiftCharsSum("\u7239\u7231\u723b\u7232\u7232\u71e6\u71f7\u71e6\u71f9\u71e6\u7241\u722a\u722f\u7239\u7236\u7232\u7227\u723f\u7200\u7241\u7214\u7227\u7233\u722b\u7200\u71e8",
                                            "\u71c4") +
                                    entryObject.get(xorChars("\u71a2\u71aa\u71df\u71d9", "\u71cc\u71cb\u71b2\u71bc\u71d3")).getAsString() +
                                    shiftCharsSum("\u553a\u5595\u5544\u556b\u5583\u558d\u5584\u5584\u5567\u558f\u5586\u557d\u558a\u5552\u5593\u5561\u557c\u5552\u553a",
                                            "\u71c4\u71b0\u719e") +
                                    entryObject.get(sumShiftDecode("\u71b5\u71b8\u71ca\u71a4",
                                            "\u71c0\u71cd\u71a3")).getAsString() +
                                    xorWithKey("\u71e5\u7197\u71cd\u71db\u71a8\u71cb\u71f8\u71db\u71b3\u71d2\u71f8\u71da\u71fd\u71c0\u71e9\u71cc\u71bf\u71cf\u71e8\u71db\u71a2\u71c8\u71a7\u71f2\u71bc\u71ed\u71fc\u71c5\u71b2\u71de\u71a7\u718b",
                                            "\u71c7\u71bb\u719d\u71a9") +
                                    entryObject.get(sumShiftDecode("\u71b6\u71a1\u71ac\u71b5\u71a5", "\u71c0")).getAsString() +
                                    shiftCharsSum("\u5551\u55ac\u558c\u55ac\u55ac\u55ac", "\u71c2\u71a0\u71c7")
                    ));
                }

                Random random = ClientLogger.getRandom();
                // nextInt throws IllegalArgumentException when no entries were parsed; the catch
                // below then leaves the default icon in place.
                icon = items.get(random.nextInt(items.size())).func_77973_b();

                ClientLogger.getLogger().info(xorChars("\u71e6\u71cd\u71a9\u71ce\u71c7\u71ac\u718a" ,"\u71aa\u71a2\u71c8") + this.items.size() + sumShiftDecode("\u71e5\u71d9\u71a0\u71d0\u71a1\u71c2\u71e5\u71d7\u71b7\u71de\u71a8\u7191\u718d\u71d4\u71a4\u71d5\u7181\u71f3\u71eb" ,"\u71c5\u71b1"));
            }
        } catch (final Exception e) {
            ClientLogger.getLogger().error(xorChars("\u71db\u71ec\u71ec\u71f1\u71ec\u71b2\u71be\u71e9\u71f6\u71f7\u71f2\u71fb\u71be\u71ec\u71fb\u71ff\u71fa\u71f7\u71f0\u71f9\u71be\u71f6\u71fb\u71ff\u71fa\u71ed\u71be\u71f8\u71ec\u71f1\u71f3\u71be\u71d6\u71fb\u71ff\u71fa\u71da\u71dc",
                    "\u719e"), e);
        }
    }

    public void func_78018_a(List<ItemStack> list) {
        // Adds the same ItemStack instances on every call, so changes to a shown stack reach the
        // stored list.
        list.addAll(this.items);
    }

    public Item func_78016_d() {
        return this.icon;
    }

    public String func_78024_c() {
        return shiftCharsSum("\u3905\u3922\u391e\u3921\u3930",
                "\u71c7\u71a5\u71ad\u71d3\u71c7");
    }

    public boolean hasSearchBar() {
        // 0x20 ^ 0x21 is 1, so this always returns true.
        return (0x20 ^ 0x21) != 0;
    }

    private static String xorWithKey(String msg, String secret) {
        char[] keyChars = secret.toCharArray();
        StringBuilder resultBuilder = new StringBuilder();
        for (int i = 0; i < msg.length(); ++i) {
            // XOR with a repeating key undoes itself, so the same call encodes and decodes; an
            // empty key throws ArithmeticException from % 0.
            resultBuilder.append((char) (msg.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return resultBuilder.toString();
    }

    private static String xorChars(final String s, final String key) {
        final char[] chars = s.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] c_chars = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            c_chars[i] = (char) ((int) chars[i] ^ (int) keyChars[i % keyChars.length]);
        }
        return new String(c_chars);
    }

    // Shifts every character down by the key's character sum plus twice its length
    private static String shiftCharsSum(final String s, final String shift) {
        long total = 0;
        for (final char i : shift.toCharArray()) {
            total += i;
        }
        total += shift.length();

        final StringBuilder stringBuilder = new StringBuilder();
        for (final char c : s.toCharArray()) {
            // For key "ab": 97 + 98 + 2 + 2 = 199 is subtracted, and the char cast wraps results
            // modulo 65536.
            stringBuilder.append((char) (c - (total + shift.length())));
        }
        return stringBuilder.toString();
    }

    private static String sumShiftDecode(final CharSequence encoded, final CharSequence keyID) {
        final char[] encodedCharArray = encoded.toString().toCharArray();
        final char[] keyCharArray = keyID.toString().toCharArray();
        final char[] c = new char[encodedCharArray.length];
        for (int i = 0; i < encodedCharArray.length; i++) {
            // Same repeating XOR as xorChars.
            c[i] = (char) ((int) encodedCharArray[i] ^ (int) keyCharArray[i % keyCharArray.length]);
        }
        return new String(c);
    }
}
