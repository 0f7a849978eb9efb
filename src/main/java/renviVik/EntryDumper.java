/*
 * Implements a chat command that prints a header, a page label with its number, and then up to
 * eight registered commands from CommandManager, each with its aliases, followed by a footer line.
 * Every displayed literal passes through one of four local string transforms. Three of them XOR
 * text with a repeating key, and one subtracts an offset derived from the key. A static
 * initialiser hashes a class resource once and lets a digest mismatch escape as an unchecked
 * throw, which fails class initialisation.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import joptsimple.internal.Strings;

public class EntryDumper extends Command
{
    static
    {
        verifyChecksum();
    }

    public EntryDumper()
    {
        super(xorStrings("", ""), null);
    }

    @Override
    public void execute(String[] args)
    {
        String nameFormat = rollingTransform("", "");
        chat(nameFormat);
        // Holds the requested page number, counted from 1.
        int minLength = 1;

        if (args.length > 1)
        {
            try
            {
                minLength = Integer.parseInt(args[1]);
            }
            catch (NumberFormatException ignored)
            {
                // Report the bad argument and fall back to the first page
                chatSyntaxError();
            }
        }

        // Prints the page label and then the page number. The loop below covers indices 8*(page-1)
        // through 8*page-1, so page 2 shows entries 8 to 15, cut short by the list size. A page of
        // 0 or less starts at 0 but ends at or below 0, so no entries print.
        ChatUtils.displayChatMessage(new StringBuilder().append(rollingTransform("", "")).append(minLength).toString());

        // Eight commands per page
        for (int i = Math.max(0, 8 * (minLength - 1)); i < 8 * minLength && i < CommandManager.getCommands().size(); ++i)
        {
            Command command = CommandManager.getCommands().get(i);
            // Each line is a transformed prefix and the command name. When aliases are non-null it
            // adds a prefix, the aliases joined by a separator, and a suffix. A null alias list
            // adds nothing.
            String line = new StringBuilder()
                    .append(xorWithKey("", ""))
                    .append(command.getName())
                    .append(command.getAliases() == null ? "" : new StringBuilder().append(xorStrings("", "")).append(Strings.join(command.getAliases(), xorCharSequences("", ""))).append(xorCharSequences("", "")).toString()).toString();
            ChatUtils.displayChatMessage(line);
        }

        ChatUtils.displayChatMessage(rollingTransform("", ""));
    }

    /**
     * XORs each character of the first argument with the second argument's characters, cycling by
     * i % length. A 3-char key over 5 characters uses key positions 0, 1, 2, 0, 1. Applying it
     * again with the same key restores the input.
     */
    private static String xorWithKey(String key, String localKey)
    {
        char[] keyChars = localKey.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < key.length(); ++i)
        {
            result.append((char) (key.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return result.toString();
    }

    /**
     * Uses the same repeating-key XOR as xorWithKey, written with char arrays; the output length
     * equals the first argument's length.
     */
    private static String xorStrings(String key, String localKey)
    {
        char[] keyChars = key.toCharArray();
        char[] localChars = localKey.toCharArray();
        char[] resultChars = new char[keyChars.length];
        for (int i = 0; i < keyChars.length; ++i)
        {
            resultChars[i] = (char) (keyChars[i] ^ localChars[i % localChars.length]);
        }
        return new String(resultChars);
    }

    /**
     * Sums the key's characters and adds the key length, then subtracts that total plus the key
     * length again from each character, so the length counts twice. Key "ab" gives 97+98+2=197 and
     * a shift of 199, turning char 300 into 101. The char cast wraps results modulo 65536.
     */
    private static String rollingTransform(String text, String key)
    {
        long mix = 0;
        for (char c : key.toCharArray())
        {
            mix += c;
        }
        mix += key.length();
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray())
        {
            builder.append((char) (c - mix - key.length()));
        }
        return builder.toString();
    }

    /**
     * Does the repeating-key XOR of xorStrings but accepts any CharSequence, converting both
     * arguments to strings first.
     */
    private static String xorCharSequences(CharSequence target, CharSequence key)
    {
        char[] targetChars = target.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] resultChars = new char[targetChars.length];
        for (int i = 0; i < targetChars.length; ++i)
        {
            resultChars[i] = (char) (targetChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(resultChars);
    }

    // Hashes the class file and fails class initialisation on a mismatch
    private static void verifyChecksum()
    {
        try
        {
            // Exceptions from reading or hashing are printed and swallowed. Only the mismatch
            // Throwable, which is not an Exception, reaches the outer catch and is rethrown.
            try
            {
                InputStream resource = ChecksumTarget.class.getResourceAsStream("" + ChecksumTarget.class.getName().replace('.', '/') + "");
                byte[] chunk = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("");
                int read;
                do
                {
                    read = resource.read(chunk);
                    if (read > 0)
                    {
                        digest.update(chunk, 0, read);
                    }
                }
                while (read != -1);
                resource.close();
                byte[] hashBytes = digest.digest();
                String hexDigest = DatatypeConverter.printHexBinary(hashBytes);
                if (!hexDigest.equals(""))
                    throw new Throwable("");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to the inferred T, RuntimeException here, lets a checked Throwable escape
        // undeclared; the method never returns normally.
        throw (T) thrown;
    }
}
