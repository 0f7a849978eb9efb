/*
 * Handles a chat command whose subcommand in args[1] picks one of three actions on ClientMain's
 * themeManager: matchSingle or matchPair, hasKey, or listing its lines. Every literal text, from
 * the command name to chat replies and sound names, is rebuilt at run time by one of the four
 * private decode helpers. When a call returns true, fileManager.saveTextLines runs and the result
 * is announced in chat with a sound. Missing or unmatched arguments end in chatSyntax.
 */
package renviVik;

import java.util.Iterator;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

public class FriendCommand extends Command {
    public FriendCommand() {
        // Registered with a decoded name and a null alias array.
        super(xorDecodeSequence("", ""), null);
    }

    @Override
    public void execute(final String[] args) {
        // The XOR pairs used as indices work out to plain 1, 2 and 3, so this asks for a
        // subcommand in args[1]; args[0] is never read.
        if (args.length > (0x2E ^ 0x2F)) {
            final String query2 = args[0x86 ^ 0x87];
            if (query2.equalsIgnoreCase(xorDecodeSequence("", ""))) {
                // Needs args[2]. An empty args[2] gets its own reply and never reaches the theme
                // manager.
                if (args.length > (0xC3 ^ 0xC1)) {
                    final String query3 = args[0xBC ^ 0xBE];
                    if (query3.isEmpty()) {
                        chat(shiftDecode("", ""));
                        return;
                    }
                    final boolean added;
                    // With an args[3] the two-argument matchPair is used, otherwise matchSingle.
                    // Either result decides between saving and a failure reply.
                    if (args.length > (0x85 ^ 0x86)) {
                        added = ClientMain.instance.themeManager.matchPair(query3, args[0x96 ^ 0x95]);
                    } else {
                        added = ClientMain.instance.themeManager.matchSingle(query3);
                    }
                    if (added) {
                        // The file is written only on success, so a false result saves nothing.
                        ClientMain.instance.fileManager.saveTextLines();
                        chat(String.valueOf(new StringBuilder(xorDecodeArray("", "")).append(query3).append(xorDecodeArray("", ""))));
                        // Plays a sound from a decoded resource location, with 1.0 as the float
                        // argument.
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(xorDecodeSequence("", "")), 1.0f));
                    } else {
                        chat(xorDecodeSequence("", ""));
                    }
                    return;
                }
                // Reached when args[2] is missing.
                chatSyntax(xorDecodeArray("", ""));
                return;
            }
            else {
                // This reads the same args[1] again and compares it against the second keyword.
                final String query5 = args[0x45 ^ 0x44];
                if (query5.equalsIgnoreCase(xorDecode("", ""))) {
                    if (args.length > (0x70 ^ 0x72)) {
                        final String query6 = args[0x91 ^ 0x93];
                        // Only a true hasKey leads to the save, message and sound; false gives a
                        // plain reply and saves nothing.
                        if (ClientMain.instance.themeManager.hasKey(query6)) {
                            ClientMain.instance.fileManager.saveTextLines();
                            chat(String.valueOf(new StringBuilder(shiftDecode("", "")).append(query6).append(shiftDecode("", ""))));
                            mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(shiftDecode("", "")), 1.0f));
                            return;
                        }
                        chat(shiftDecode("", ""));
                        return;
                    }
                    else {
                        // Reached when this subcommand has no args[2].
                        chatSyntax(shiftDecode("", ""));
                        return;
                    }
                }
                else {
                    final String query7 = args[0x56 ^ 0x57];
                    if (query7.equalsIgnoreCase(xorDecode("", ""))) {
                        chat(shiftDecode("", ""));
                        // Sends a heading line, then one chat line per entry with its name and
                        // value, then a line with the entry count.
                        final Iterator iterator = ClientMain.instance.themeManager.lines.iterator();
                        while (iterator.hasNext()) {
                            // The raw Iterator needs this cast; an element that is not a LineEntry
                            // would throw ClassCastException.
                            final LineStore.LineEntry entry = (LineStore.LineEntry) iterator.next();
                            chat(String.valueOf(new StringBuilder(xorDecode("", "")).append(entry.getName()).append(xorDecodeSequence("", "")).append(entry.getValue()).append(xorDecode("", ""))));
                        }
                        chat(String.valueOf(new StringBuilder(xorDecode("", "")).append(ClientMain.instance.themeManager.lines.size()).append(xorDecodeSequence("", ""))));
                        return;
                    }
                }
            }
        }
        // Reached when there is no args[1] or it matches none of the three keywords, including the
        // third branch falling through.
        chatSyntax(shiftDecode("", ""));
    }

    // XORs each character of s with the cycled characters of s2
    private static String xorDecode(final String s, final String s2) {
        // The key is cycled by i modulo its length, so it must be non-empty whenever s is. With a
        // two-char key, s's third char uses the key's first char again.
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
            ++i;
        }
        return sb.toString();
    }

    // XORs each character of s with the cycled characters of s2
    private static String xorDecodeArray(final String s, final String s2) {
        // Same XOR as xorDecode, but it fills a char array sized to s instead of appending to a
        // StringBuilder.
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }

    // Shifts each character of s down by the character sum of the key plus twice its length
    private static String shiftDecode(final String s, final String anObject) {
        // For the key ab, n becomes 97 + 98 + 2 = 197. The loop below subtracts the length once
        // more, so each char drops by 199.
        long n = 0L;
        final char[] charArray;
        final int length = (charArray = anObject.toCharArray()).length;
        int i = 0;
        while (i < length) {
            n += charArray[i];
            ++i;
        }
        n += anObject.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2;
        final int length2 = (charArray2 = s.toCharArray()).length;
        int j = 0;
        while (j < length2) {
            // The long difference is narrowed to char, so a result below zero wraps modulo 65536
            // instead of failing.
            sb.append((char)(int)(charArray2[j] - n - anObject.length()));
            ++j;
        }
        return sb.toString();
    }

    // XORs each character of sequence with the cycled characters of key
    private static String xorDecodeSequence(final CharSequence sequence, final CharSequence key) {
        // Same as xorDecodeArray, except it accepts any CharSequence and converts it with toString
        // first.
        final char[] charArray = sequence.toString().toCharArray();
        final char[] charArray2 = key.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(array);
    }
}
