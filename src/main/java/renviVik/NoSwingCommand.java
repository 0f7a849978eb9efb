/*
 * Implements the chat command registered by NoSwing. When its second argument matches a decoded
 * keyword, the command flips NoSwing's boolean setting, reports the new state in chat and plays a
 * sound. For any other input it calls a player method and prints a syntax hint. As in NoSwing, the
 * static initializer checks another class file's MD5 digest, then decodes seven strings from pairs
 * of source-file-name parts using XOR or subtraction, and reverses the array so that each slot
 * matches the order execute reads.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

class NoSwingCommand extends Command
{
    /**
     * The module whose setting this command toggles; all state changes go through it.
     */
    final NoSwing noSwing;
    /**
     * After initialization, slot 0 is the keyword, slots 1 to 4 make up the status message, slot 5
     * is the sound location and slot 6 is the syntax hint.
     */
    private static String[] encodedStrings;
    private static String[] fileNameParts;
    
    NoSwingCommand(final NoSwing noSwing, final String name, final String[] aliases) {
        super(name, aliases);
        this.noSwing = noSwing;
    }
    
    @Override
    public void execute(final String[] args) {
        // Needs at least two elements; with zero or one element, or with a non-matching keyword,
        // control falls through to the syntax branch. The comparison ignores case.
        if (args.length > 1 && args[1].equalsIgnoreCase(NoSwingCommand.encodedStrings[0])) {
            this.noSwing.settings.set(!(boolean)this.noSwing.settings.get());
            // The message reads the setting after the flip, so slot 2 is shown when the setting is
            // now true and slot 3 when it is false, between the fixed prefix and suffix.
            this.chat(NoSwingCommand.encodedStrings[1] + (((boolean)this.noSwing.settings.get()) ? NoSwingCommand.encodedStrings[2] : NoSwingCommand.encodedStrings[3]) + NoSwingCommand.encodedStrings[4]);
            // Builds a PositionedSoundRecord for the resource location in slot 5 with 1.0 as its
            // float argument and passes it to the object returned by func_147118_V.
            this.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(NoSwingCommand.encodedStrings[5]), 1.0f));
            return;
        }
        this.mc.field_71439_g.func_71038_i();
        this.chatSyntax(NoSwingCommand.encodedStrings[6]);
    }
    
    /**
     * Consumes fourteen parts in pairs and fills slots 6 down to 0, so after reversal part pair k
     * lands in slot k. Fewer parts make initialization throw.
     */
    private static void decodeStrings() {
        final String[] encodedStrings = NoSwingCommand.encodedStrings;
        final String s = NoSwingCommand.fileNameParts[0];
        NoSwingCommand.fileNameParts[0] = null;
        final String s2 = NoSwingCommand.fileNameParts[1];
        NoSwingCommand.fileNameParts[1] = null;
        encodedStrings[6] = xorDecodeAlt(s, s2);
        final String s3 = NoSwingCommand.fileNameParts[2];
        NoSwingCommand.fileNameParts[2] = null;
        final String s4 = NoSwingCommand.fileNameParts[3];
        NoSwingCommand.fileNameParts[3] = null;
        NoSwingCommand.encodedStrings[5] = xorDecodeAlt(s3, s4);
        final String s5 = NoSwingCommand.fileNameParts[4];
        NoSwingCommand.fileNameParts[4] = null;
        final String s6 = NoSwingCommand.fileNameParts[5];
        NoSwingCommand.fileNameParts[5] = null;
        NoSwingCommand.encodedStrings[4] = subtractDecodeString(s5, s6);
        final String s7 = NoSwingCommand.fileNameParts[6];
        NoSwingCommand.fileNameParts[6] = null;
        final String s8 = NoSwingCommand.fileNameParts[7];
        NoSwingCommand.fileNameParts[7] = null;
        NoSwingCommand.encodedStrings[3] = xorDecodeSequences(s7, s8);
        final String s9 = NoSwingCommand.fileNameParts[8];
        NoSwingCommand.fileNameParts[8] = null;
        final String s10 = NoSwingCommand.fileNameParts[9];
        NoSwingCommand.fileNameParts[9] = null;
        NoSwingCommand.encodedStrings[2] = xorDecodeSequences(s9, s10);
        final String s11 = NoSwingCommand.fileNameParts[10];
        NoSwingCommand.fileNameParts[10] = null;
        final String s12 = NoSwingCommand.fileNameParts[11];
        NoSwingCommand.fileNameParts[11] = null;
        NoSwingCommand.encodedStrings[1] = xorDecodeAlt(s11, s12);
        final String s13 = NoSwingCommand.fileNameParts[12];
        NoSwingCommand.fileNameParts[12] = null;
        final String s14 = NoSwingCommand.fileNameParts[13];
        NoSwingCommand.fileNameParts[13] = null;
        NoSwingCommand.encodedStrings[0] = xorDecodeAltTwo(s13, s14);
    }
    
    private static String xorDecodeAlt(final String s, final String s2) {
        final char[] charArray = s2.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            // Same cyclic XOR as the other helpers, but it builds the result with a StringBuilder
            // and reads the key from the second argument.
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }
    
    private static String xorDecodeAltTwo(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    /**
     * Only the sum of the key's characters and the key's length matter, not their order. The sum
     * is kept in a long, so it cannot overflow for any realistic key.
     */
    private static String subtractDecodeString(final String s, final String s2) {
        long n = 0L;
        final char[] charArray;
        final int length = (charArray = s2.toCharArray()).length;
        int i = 0;
        while (i < length) {
            final char c = charArray[i];
            n += c;
            ++i;
        }
        n += s2.length();
        final StringBuilder sb = new StringBuilder();
        final char[] charArray2;
        for (int length3 = (charArray2 = s.toCharArray()).length, j = 0; j < length3; ++j) {
            final char c2 = charArray2[j];
            // Every character is shifted down by the key's character sum plus twice its length,
            // and the result wraps modulo 65536 when cast. For key "ab": 97 + 98 + 2 + 2 = 199, so
            // a char 300 becomes 101. With an empty key the input is returned unchanged.
            sb.append((char)(c2 - n - s2.length()));
        }
        return sb.toString();
    }
    
    private static String xorDecodeSequences(final CharSequence charSequence, final CharSequence charSequence2) {
        final char[] charArray = charSequence.toString().toCharArray();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
    }
    
    public static void reverseEncodedStrings() {
        final String[] encodedStrings = new String[NoSwingCommand.encodedStrings.length];
        int n = 0;
        for (int i = NoSwingCommand.encodedStrings.length - 1; i >= 0; --i) {
            encodedStrings[n++] = NoSwingCommand.encodedStrings[i];
        }
        NoSwingCommand.encodedStrings = encodedStrings;
    }
    
    private static void verifyChecksum() {
        try {
            try {
                final InputStream resourceAsStream = DistanceComparator.class.getResourceAsStream("/" + DistanceComparator.class.getName().replace('.', '/') + ".class");
                final byte[] array = new byte[1024];
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                // printHexBinary yields uppercase hex, which matches the uppercase literal. A
                // mismatch escapes through sneakyThrow, as in NoSwing.
                if (!DatatypeConverter.printHexBinary(instance.digest()).equals("DE4B15C9FF2B7FFFF9FF32CCCC4A9890")) {
                    throw new Throwable("UYVRmtiZZ");
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    static {
        // Runs before the name parts are parsed, so a digest mismatch halts initialization before
        // any strings are built.
        verifyChecksum();
        // The encoded string parts are carried in the class's source file name
        NoSwingCommand.fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        NoSwingCommand.encodedStrings = new String[7];
        decodeStrings();
        reverseEncodedStrings();
    }
}
