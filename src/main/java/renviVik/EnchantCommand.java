package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;

public class EnchantCommand extends Command {

    public EnchantCommand() {
        // The name and aliases passed to the parent are built by XOR with a repeating key when the
        // command is constructed; the second argument is null.
        super(xorSequence("\u71ca\u71d5\u71a7\u71f5\u71dd\u71c1\u71cf", "\u71af\u71bb\u71c4\u719d\u71bc"), null);
    }

    @Override
    public void execute(final String[] args) {
        // args[0] is not read here. args[1] names the enchantment and args[2] the level, so fewer
        // than three entries only shows the syntax.
        if ((args.length > 2)) {
            final Minecraft minecraft = mc;
            final PlayerControllerMP playerController = minecraft.field_71442_b;
            // When func_78762_g returns true, the command sends one chat message and stops without
            // touching the item.
            if (playerController.func_78762_g()) {
                chat(xorString("\u7108\u71cc\u7108\u71c3\u71ea\u71dd\u71dd\u71c0\u71dd\u7195\u718f\u7108\u719c\u71f6\u71c0\u71da\u718f\u71c1\u71ca\u71ca\u71cb\u718f\u71cc\u71dd\u71ca\u71ce\u71db\u71c6\u71d9\u71ca\u718f\u71c2\u71c0\u71cb\u71ca\u7181", "\u71af"));
                return;
            }
            final ItemStack itemInHand = mc.field_71439_g.func_70694_bm();
            // An empty hand, or a stack whose item is null, falls through to the message below.
            if (itemInHand != null && itemInHand.func_77973_b() != null) {
                try {
                    int parseInt;
                    try {
                        // A numeric argument is taken directly as an enchantment id.
                        parseInt = Integer.parseInt(args[1]);
                    } catch (NumberFormatException ex) {
                        // Not a number: look the enchantment up by its name instead
                        final Enchantment byName = Enchantment.func_180305_b(args[1]);
                        if (byName == null) {
                            chat(xorChars("\u71e9\u71cd\u71d8\u71d7\u71d8\u7185\u71d4\u71d6\u719d\u71cb\u71d2\u7185\u71ce\u71d0\u71de\u71cd\u719d\u71c0\u71d3\u71c6\u71d5\u71c4\u71d3\u71d1\u71d0\u71c0\u71d3\u71d1\u719d\u71d2\u71d4\u71d1\u71d5\u7185\u71c9\u71cd\u71d8\u7185\u71d3\u71c4\u71d0\u71c0\u719d", "\u71bd\u71a5") + args[1]);
                            return;
                        }
                        // The name is reduced to its id, so both forms go through the same id
                        // lookup below.
                        parseInt = byName.field_77352_x;
                    }
                    // Unknown ids from either path stop here, and the id is echoed back.
                    final Enchantment enchantment = Enchantment.func_180306_c(parseInt);
                    if (enchantment == null) {
                        chat(xorString("\u719a\u71a6\u71ab\u71bc\u71ab\u71ee\u71a7\u71bd\u71ee\u71a0\u71a1\u71ee\u71bd\u71bb\u71ad\u71a6\u71ee\u71ab\u71a0\u71ad\u71a6\u71af\u71a0\u71ba\u71a3\u71ab\u71a0\u71ba\u71ee\u71b9\u71a7\u71ba\u71a6\u71ee\u7187\u718a\u71ee", "\u71ce") + parseInt);
                        return;
                    }
                    int level;
                    try {
                        // A non-numeric level only reports a syntax error. Any parsed int,
                        // including zero or a negative value, is passed on as the level.
                        level = Integer.parseInt(args[2]);
                    } catch (NumberFormatException ex2) {
                        chatSyntaxError();
                        return;
                    }
                    itemInHand.func_77966_a(enchantment, level);
                    chat(enchantment.func_77316_c(level) + xorString("\u719b\u71a3\u71df\u71a6\u71de\u71a6\u719b\u71b6\u71d4\u71e2", "\u71bb\u71c2") + itemInHand.func_82833_r() + subtractKey("\u71e3", "\u71b3"));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            }
            chat(xorSequence("\u7100\u71c4\u7100\u71cb\u71e2\u71d5\u71d5\u71c8\u71d5\u719d\u7187\u7100\u7194\u71fe\u71c8\u71d2\u7187\u71c9\u71c2\u71c2\u71c3\u7187\u71d3\u71c8\u7187\u71cf\u71c8\u71cb\u71c3\u7187\u71c6\u7187\u71ce\u71d3\u71c2\u71ca\u7189", "\u71a7"));
            return;
        }
        chatSyntax(xorString("\u718b\u71ce\u71cb\u71c8\u71cd\u71ca\u71cb\u71df\u7185\u7197\u71d1\u71d2\u71d5\u71ce\u719b\u718b\u71fe\u71c7\u71c0\u71dd\u71c0\u71c7\u71f8", "\u71a5\u71ab"));
    }

    // XORs each character with the key, repeating the key as needed
    private static String xorString(String s, String key) {
        final char[] keyChars = key.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            // The modulo wraps the key index so the key repeats, and an empty key throws
            // ArithmeticException. XORing the result again with the same key gives back the input.
            sb.append((char) (s.charAt(i) ^ keyChars[i % keyChars.length]));
            ++i;
        }
        return sb.toString();
    }

    // XORs each character with the key, repeating the key as needed
    private static String xorChars(String s, String key) {
        final char[] charArray = s.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char) (charArray[i] ^ keyChars[i % keyChars.length]);
            ++i;
        }
        return new String(array);
    }

    // Shifts each character down by the key's character sum plus twice its length
    private static String subtractKey(final String str, final String str2) {
        long n = 0L;
        final char[] charArray;
        final int length = (charArray = str2.toCharArray()).length;
        int i = 0;
        while (i < length) {
            n += charArray[i];
            ++i;
        }
        n += str2.length();
        final StringBuilder sb2 = new StringBuilder();
        final char[] charArray2;
        final int length2 = (charArray2 = str.toCharArray()).length;
        int j = 0;
        while (j < length2) {
            // n already holds the key's char sum plus its length, so the total shift is sum + 2 ×
            // length. For key "ab", each char moves down by 97 + 98 + 4 = 199. The char cast wraps
            // results below zero modulo 65536.
            sb2.append((char) (charArray2[j] - n - str2.length()));
            ++j;
        }
        return sb2.toString();
    }

    // XORs each character with the key, repeating the key as needed
    private static String xorSequence(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char) (charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }

}
