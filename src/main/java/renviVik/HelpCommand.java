/*
 * Registers a command under a decoded name with no aliases. When execute gets arguments, it echoes
 * them to chat and then passes a decoded text to sendHelp. With only the command token, it passes
 * a different decoded text to single.
 */
package renviVik;

public class HelpCommand extends Command {

    public HelpCommand() {
        // Passing null aliases means runCommand matches this command only by its name.
        super(xorDecodeChars("\u71db\u71a2\u71b8", "\u71a8\u71c3\u71c1\u71ad"), null);
    }

    @Override
    public void execute(String[] args) {
        // args[0] is the command token, so a length above 1 means at least one argument; for three
        // tokens, joinFrom receives the array starting at index 1.
        if (args.length > 1) {
            ChatUtil.displayMessage(StringArrayUtil.joinFrom(args, 1));
            sendHelp(xorDecodeChars("\u71ff\u71b6\u71ce\u71c1\u71b2\u71da\u71d7\u71f3\u71ca\u71d3\u71a0\u719d\u71c1\u71b6\u71d3\u71d6\u71f3\u71c9\u71dd\u71f3\u71c9\u71da\u71b6\u719d\u71d1\u71bb\u71dc\u71c6\u71fd", "\u71b2\u71d3\u71bd"));
        } else single(xorDecode("\u71fc\u71de\u71c3\u71c5\u71f2\u7191\u71cf\u71d9\u71a1\u71de\u71c3\u71db\u71b7\u7183\u718c\u7192\u71ec", "\u71d2\u71ad\u71a2\u71bc"));
    }

    // Decodes a string literal by XOR with a repeating key.
    private static String xorDecode(String string1, String string2) {
        // Each char is XORed with the key char at i modulo the key length, and an empty key throws
        // ArithmeticException.
        final char[] keyArray = string2.toCharArray();
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < string1.length(); i++)
            result.append((char) (string1.charAt(i) ^ keyArray[i % keyArray.length]));
        return result.toString();
    }

    // Decodes a string literal by XOR with a repeating key.
    private static String xorDecodeChars(CharSequence string, CharSequence key) {
        // Does the same XOR as xorDecode but over a char array, and accepts any CharSequence.
        final String string1 = string.toString();
        final char[] stringArray = string1.toCharArray();
        final String string2 = key.toString();
        final char[] keyArray = string2.toCharArray();
        final char[] result = new char[stringArray.length];
        for (int i = 0; i < stringArray.length; i++)
            result[i] = (char) (stringArray[i] ^ keyArray[i % keyArray.length]);
        return new String(result);
    }

}
