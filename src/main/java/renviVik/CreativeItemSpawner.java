/*
 * Implements a chat command that parses an item description from its arguments and sends a
 * creative-inventory packet placing that stack into an empty player inventory slot. execute stops
 * early when func_78762_g() is true, then parses the stack, scans slots for an empty one and
 * reports the outcome in chat. Every literal string passes through one of the three XOR decoders
 * or the shift decoder at runtime.
 */
package renviVik;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;

public class CreativeItemSpawner extends Command {
   public CreativeItemSpawner() {
      // Name and aliases are decoded once, when the command object is built, and handed to the
      // Command superclass.
      super(xorDecode("\u71da\u71aa\u71d4\u71d8", "\u71bd\u71c3\u71a2"), new String[]{xorDecodeSequence("\u71f2\u71b8\u71fe\u71a1", "\u719b\u71cc"), xorDecodeSequence("\u71db", "\u71b2\u71d3\u71c5\u719b"), shiftDecode("\u7226\u7224\u7233", "\u71bd")});
   }

   @Override
   public void execute(String[] args) {
      // When this returns true, only a message is printed and no packet is sent.
      if (this.mc.field_71442_b.func_78762_g()) {
         this.chat(xorDecode("\u7185\u71b4\u71a3\u71a7\u71b2\u71af\u71b0\u71a3\u71e6\u71ab\u71a9\u71a2\u71a3\u71e6\u71a9\u71a8\u71aa\u71bf\u71e8", "\u71c6"));
      } else if (args.length > 1) {
         // Everything after the first argument is joined and parsed; a null result means the text
         // was not a valid item, so a syntax error is shown.
         ItemStack itemStack = ItemStackParser.parseItemStack(StringDecoder.joinFrom(args, 1));
         if (itemStack == null) {
            this.chatSyntaxError();
            return;
         }

         int freeSlot = -1;

         // Remembers the last empty inventory slot
         int i;
         // Scans indices 9 through 44 and keeps overwriting freeSlot, so the highest empty index
         // wins; for example, with 12 and 30 empty the result is 30, and -1 means none was found.
         for(i = 9; i < 45; ++i) {
            Slot slot = this.mc.field_71439_g.field_71069_bz.func_75139_a(i);
            if (slot.func_75211_c() == null) {
               freeSlot = i;
            }
         }

         if (freeSlot != -1) {
            // The packet carries the chosen slot index and the parsed stack.
            this.mc.func_147114_u().func_147297_a(new C10PacketCreativeInventoryAction(freeSlot, itemStack));
            // Splices the item's display name, its stack size field and a value read from
            // func_110432_I() between decoded text fragments.
            this.chat((new StringBuilder()).append(xorDecodeAppend("\u7118\u7186\u71fc\u71d6\u71c7\u71de\u71d1\u7191\u71e0\u7118\u7189", "\u71bf\u71b1\u71bb")).append(itemStack.func_82833_r()).append(xorDecodeAppend("\u7107\u7197\u71fd\u7180\u718a\u7180\u7107\u7198", "\u71a0")).append(itemStack.field_77994_a).append(xorDecode("\u7161\u71f1\u71e6\u71b2\u71a9\u71e6\u7161\u71fe", "\u71c6")).append(this.mc.func_110432_I().func_111285_a()).append(xorDecode("\u7115\u71a8\u719c", "\u71b2\u719f")).toString());
         } else {
            this.chat(xorDecode("\u71e8\u71a6\u71b6\u71bc\u718e\u71d8\u71a7\u71b5\u71ab\u71c0\u71c5\u71a6\u71b1\u71b7\u718e\u71d8\u71ba\u71e3\u71a8\u71db\u71dd\u71a5\u71ed", "\u71b1\u71c9\u71c3\u71ce\u71ae"));
         }
      } else {
         this.chatSyntax(xorDecodeSequence("\u71e2\u71ab\u71a5\u71ba\u71a9\u71ec\u71f0\u71a5\u71b8\u71a9\u71a1\u71f2\u71ec\u7197\u71ad\u71a1\u71a3\u71b9\u71a2\u71b8\u7191\u71ec\u7197\u71a8\u71ad\u71b8\u71ad\u7191\u71ec\u7197\u71a8\u71ad\u71b8\u71ad\u71b8\u71ad\u71ab\u7191", "\u71cc"));
      }

   }

   // XORs each character of the input with the repeating key, appending to a builder
   private static String xorDecodeAppend(String input, String key) {
      char[] keyChars = key.toCharArray();
      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < input.length(); ++index) {
         // A key character is reused every key.length positions; an empty key makes the modulo
         // throw ArithmeticException whenever the input is non-empty.
         builder.append((char)(input.charAt(index) ^ keyChars[index % keyChars.length]));
      }

      return builder.toString();
   }

   // XORs each character of the input with the repeating key
   private static String xorDecodeSequence(CharSequence input, CharSequence key) {
      char[] inputChars = input.toString().toCharArray();
      char[] keyChars = key.toString().toCharArray();
      char[] result = new char[inputChars.length];

      for(int index = 0; index < inputChars.length; ++index) {
         // XOR is its own inverse, so applying the same key twice restores the input, e.g. 0x41 ^
         // 0x20 = 0x61 and 0x61 ^ 0x20 = 0x41.
         result[index] = (char)(inputChars[index] ^ keyChars[index % keyChars.length]);
      }

      return new String(result);
   }

   // XORs each character of the input with the repeating key
   private static String xorDecode(String input, String key) {
      char[] inputChars = input.toCharArray();
      char[] keyChars = key.toCharArray();
      char[] result = new char[inputChars.length];

      for(int index = 0; index < inputChars.length; ++index) {
         result[index] = (char)(inputChars[index] ^ keyChars[index % keyChars.length]);
      }

      return new String(result);
   }

   // Shifts every character down by an offset derived from the key's character sum and length
   private static String shiftDecode(String input, String key) {
      long offset = 0L;
      char[] chars;
      int length = (chars = key.toCharArray()).length;

      for(int index = 0; index < length; ++index) {
         char c = chars[index];
         offset += (long)c;
      }

      // The offset becomes the sum of the key's characters plus its length; key "ab" gives 97 + 98
      // + 2 = 197.
      offset += (long)key.length();
      StringBuilder builder = new StringBuilder();
      length = (chars = input.toCharArray()).length;

      for(int index = 0; index < length; ++index) {
         char c = chars[index];
         // Subtracts the offset and the key length a second time, so for key "ab" every character
         // drops by 199, wrapping around within char range.
         c = (char)((int)((long)c - offset - (long)key.length()));
         builder.append(c);
      }

      return builder.toString();
   }
}
