/*
 * Chat command that sends the local player's name, after a prefix, as a message and puts the bare
 * name on the system clipboard. Its command name and message prefix are stored encoded and rebuilt
 * at run time by two private helpers, one XOR-based and one shift-based.
 */
package renviVik;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

public class CopyNameCommand extends Command
{

    public CopyNameCommand() {
       // The name comes from xorDecrypt with a one-char key, and no second argument is passed to
       // the superclass.
       super(xorDecrypt("\u71cf\u71c9\u71df\u71c8\u71d4\u71db\u71d7\u71df", "\u71ba"), null);
    }

    @Override
    public void execute(final String[] args) {
       final StringBuilder builder = new StringBuilder();
       // The prefix is rebuilt by unscramble before the name is appended.
       builder.append(unscramble("\uc72f\uc74d\uc73f\uc74c\uc748\uc73b\uc747\uc73f\uc714\uc6fa", "\u71b2\u71b3\u71a2\u71cb"));
       builder.append(this.mc.field_71439_g.func_70005_c_());
       String totalString = builder.toString();
       sendMessage(totalString);
       StringSelection stringSelection = new StringSelection(this.mc.field_71439_g.func_70005_c_());
       Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
       Clipboard systemClipboard = defaultToolkit.getSystemClipboard();
       // The same StringSelection is given as clipboard owner, so it receives the lost-ownership
       // callback.
       systemClipboard.setContents(stringSelection, stringSelection);
    }


   // XORs each char of str with the repeating key
   private static String xorDecrypt(String str, String key) {
      char[] buff = str.toCharArray();
      char[] keyBuff = key.toCharArray();
      char[] res = new char[buff.length];

      // The key repeats through the modulo; an empty key throws ArithmeticException for any
      // non-empty input.
      for(int i = 0; i < buff.length; ++i) {
         res[i] = (char)(buff[i] ^ keyBuff[i % keyBuff.length]);
      }

      String decoded = new String(res);
      return decoded;
   }


   // Shifts each char of str down by the key's char sum plus twice the key length
   private static String unscramble(String str, String key) {
      long sum = 0L;
      char[] keyChars = key.toCharArray();
      int keyLength = keyChars.length;

      for(int i = 0; i < keyLength; ++i) {
         char c = keyChars[i];
         sum += (long)c;
      }

      // The key length is added here and subtracted again below, so it counts twice. For a key of
      // chars 1 and 2: sum 3, plus 2 is 5, minus 2 more gives a shift of 7.
      sum += (long)key.length();

      StringBuilder sb = new StringBuilder();
      char[] chars = str.toCharArray();
      int length = chars.length;

      for(int j = 0; j < length; ++j) {
         char c = chars[j];
         // The cast back to char wraps modulo 65536, so shifts below zero wrap to high values.
         sb.append((char)((int)((long)c - sum - key.length())));
      }

      return sb.toString();
   }

}
