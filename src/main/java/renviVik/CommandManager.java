/*
 * Keeps one static registry of chat commands that every CommandManager instance shares, and
 * dispatches typed input to those commands. registerCommands fills the list through register,
 * which skips any class already present, so a second call adds nothing. runCommand splits the
 * input with a decoded separator and compares the first token, ignoring case, against "." plus
 * each command's name and then its aliases, in registration order. The first match gets the whole
 * split array; if nothing matches, a decoded message is printed to chat.
 */
package renviVik;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class CommandManager {

    /**
     * Insertion order sets match priority, because runCommand returns at the first command whose
     * name or alias fits.
     */
    private static final List<Command> commands = new ArrayList<>();
    public static final char separator = '.';

    public CommandManager() {
    }

    /**
     * Where two commands share a name or alias, the one registered earlier here wins.
     */
    public void registerCommands() {
        register(new KeyBindCommand());
        register(new VClipCommand());
        register(new EntryDumper());
        register(new HelpCommand());
        register(new FriendCommand());
        register(new UrlSoundCommand());
        register(new ServerInfoReporter());
        register(new CreativeItemSpawner());
        register(new SoundCommand2());
        register(new AnimatedImageHud());
        register(new ListBindsCommand());
        register(new EnchantCommand());
        register(new CopyNameCommand());
    }

    public void runCommand(String string) {
        for (final Command command : commands) {
            // Index 0 of the split array is the command token itself, so commands read their
            // arguments from index 1 onward.
            final String name = string.split(shiftDecode("\ue38e", "\u71ac\u71be"))[0];
            if (name.equalsIgnoreCase("." + command.getName())) {
                command.execute(string.split(shiftDecode("\ue38e", "\u71ac\u71be")));
                return;
            }
            // Null aliases mean only the name is checked.
            if (command.getAliases() != null) {
                for (final String alias : command.getAliases()) {
                    if (string.split(shiftDecode("\ue38e", "\u71ac\u71be"))[0].equalsIgnoreCase("." + alias)) {
                        command.execute(string.split(shiftDecode("\ue38e", "\u71ac\u71be")));
                        return;
                    }
                }
            }
        }
        // Reached only when no command name or alias matched the first token, which includes empty
        // input.
        ChatUtil.print(xorDecode("\u7176\u71d2\u7183\u71be\u71dc\u71ad\u71b0\u71df\u71a4\u71f1\u71df\u71af\u71a5\u7191\u71a6\u71be\u71c4\u71ae\u71b5\u719f\u71e0\u7185\u71c8\u71b0\u71b4\u7191\u71ee\u71b9\u71d4\u71ac\u71a1\u7191\u71b4\u71be\u7191\u71b6\u71b8\u71d4\u71b7\u71f1\u71d0\u71ac\u71bd\u7191\u71a3\u71be\u71dc\u71ad\u71b0\u71df\u71a4\u71a2\u719f", "\u71d1\u71b1\u71c0"));
    }

    public static List<Command> getCommands() {
        return commands;
    }

    public void register(Command command) {
        // Duplicates are judged by exact runtime class, so a second instance of the same class is
        // dropped silently while a subclass counts as new.
        if (commands.stream().noneMatch(c -> c.getClass() == command.getClass()))
            commands.add(command);
    }

    // Decodes a string literal by shifting each char by a sum derived from the key.
    private static String shiftDecode(String string, String key) {
        // The shift is the sum of the key chars plus the key length, and the length is subtracted
        // again per char; for key chars 10 and 20, each char drops by 30 + 2 + 2 = 34.
        long hashKey = 0;
        for (final char c : key.toCharArray())
            hashKey += c;
        hashKey += key.length();
        final StringBuilder decodedString = new StringBuilder();
        for (final char c : string.toCharArray())
            decodedString.append((char) (c - hashKey - key.length()));
        return decodedString.toString();
    }

    // Decodes a string literal by XOR with a repeating key.
    private static String xorDecode(CharSequence string, CharSequence key) {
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
