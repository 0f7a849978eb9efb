/*
 * Builds a scrollable menu list of five sound-setting entries whose labels are recovered when the
 * class loads, from the source file name recorded for this class. The static initializer first
 * runs verifyIntegrity. It then splits that file name into pieces, XORs the pieces in pairs into
 * five labels through decodeStrings, and reverses the label array with reverseStrings. After that,
 * layout can hand labels 0 to 4 to the entries in order. The holder screen given to the
 * constructor is kept in a final field.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

class SoundSettingGroup extends ScrollableList
{
    /**
     * Set once in the constructor and package-visible, so other classes in renviVik can read the
     * owning screen.
     */
    final MenuScreen holder;
    /**
     * Holds the five decoded labels. decodeStrings fills slots 4 down to 0, then reverseStrings
     * replaces the array with a reversed copy, so layout's strings[0] is the value decodeStrings
     * put in slot 4.
     */
    private static String[] strings;
    /**
     * Pieces of the file name split on U+205F. decodeStrings reads indexes 0 to 9, so at least ten
     * pieces are required or an ArrayIndexOutOfBoundsException ends class initialization.
     */
    private static String[] encodedParts;
    
    static {
        // Runs before any decoding; a hash mismatch thrown from here makes class initialization
        // fail before strings is ever filled.
        verifyIntegrity();
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (6 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException badPaddingException) {
            BadPaddingException ex = badPaddingException;
            while (true) {
                try {
                    throw ex;
                }
                catch (Throwable t) {
                    try {
                        throw t;
                    }
                    catch (BadPaddingException ex2) {
                        ex = ex2;
                    }
                }
            }
        }
        " ".length();
        final Exception ex3 = new Exception();
        " ".length();
        // The top frame of a freshly created exception is this static initializer, so its file
        // name is the one recorded for SoundSettingGroup itself.
        final StackTraceElement stackTraceElement = ex3.getStackTrace()[0];
        "   ".length();
        // The encoded strings are carried in this class's source file name attribute
        final String fileName = stackTraceElement.getFileName();
        "  ".length();
        SoundSettingGroup.encodedParts = fileName.split("\u205f");
        "   ".length();
        // Five slots, one per entry that layout adds.
        SoundSettingGroup.strings = new String[5];
        "   ".length();
        // Must come before reverseStrings, because the reversal copies whatever the slots hold at
        // that moment.
        decodeStrings();
        "  ".length();
        reverseStrings();
    }
    
    SoundSettingGroup(final MenuScreen holder, final String s, final int n, final int n2, final int n3, final int n4, final boolean b) {
        super(s, n, n2, n3, n4, b);
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (2 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException ex) {
            BadPaddingException badPaddingException = ex;
            while (true) {
                try {
                    throw badPaddingException;
                }
                catch (Throwable cause) {
                    try {
                        throw cause;
                    }
                    catch (BadPaddingException ex2) {
                        badPaddingException = ex2;
                    }
                }
            }
        }
        "   ".length();
        // The superclass receives the label and numbers unchanged; only the holder is kept here.
        this.holder = holder;
    }
    
    @Override
    public void layout() {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (8 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException ex) {
            BadPaddingException badPaddingException = ex;
            while (true) {
                try {
                    throw badPaddingException;
                }
                catch (Throwable cause) {
                    try {
                        throw cause;
                    }
                    catch (BadPaddingException ex2) {
                        badPaddingException = ex2;
                    }
                }
            }
        }
        " ".length();
        // Each entry gets this list and one label. Label i here was decoded from pieces 2i and
        // 2i+1; for example, strings[0] came from pieces 0 and 1, which decodeStrings stored in
        // slot 4.
        this.getEntries().add(new MenuItemOne(this, SoundSettingGroup.strings[0]));
        "  ".length();
        this.getEntries().add(new ToggleSoundSetting(this, SoundSettingGroup.strings[1]));
        "   ".length();
        this.getEntries().add(new SoundToggleEntry(this, SoundSettingGroup.strings[2]));
        " ".length();
        this.getEntries().add(new SoundButton(this, SoundSettingGroup.strings[3]));
        " ".length();
        this.getEntries().add(new ClickSoundButton(this, SoundSettingGroup.strings[4]));
    }
    
    private static void decodeStrings() {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (7 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException ex) {
            BadPaddingException badPaddingException = ex;
            while (true) {
                try {
                    throw badPaddingException;
                }
                catch (Throwable cause) {
                    try {
                        throw cause;
                    }
                    catch (BadPaddingException ex2) {
                        badPaddingException = ex2;
                    }
                }
            }
        }
        "   ".length();
        // Each piece is read and its slot in encodedParts is set to null right away, so after this
        // method the array holds no encoded text.
        final String s = SoundSettingGroup.encodedParts[0];
        " ".length();
        SoundSettingGroup.encodedParts[0] = null;
        final String s2 = SoundSettingGroup.encodedParts[1];
        "   ".length();
        SoundSettingGroup.encodedParts[1] = null;
        "   ".length();
        // Pieces 0 and 1 go to slot 4, and the later reversal moves that value to slot 0; each
        // following pair moves one slot lower.
        SoundSettingGroup.strings[4] = xorSequences(s, s2);
        "  ".length();
        final String s3 = SoundSettingGroup.encodedParts[2];
        "  ".length();
        SoundSettingGroup.encodedParts[2] = null;
        " ".length();
        final String s4 = SoundSettingGroup.encodedParts[3];
        "  ".length();
        SoundSettingGroup.encodedParts[3] = null;
        "   ".length();
        SoundSettingGroup.strings[3] = xorSequences(s3, s4);
        "   ".length();
        final String s5 = SoundSettingGroup.encodedParts[4];
        " ".length();
        SoundSettingGroup.encodedParts[4] = null;
        " ".length();
        final String s6 = SoundSettingGroup.encodedParts[5];
        "  ".length();
        SoundSettingGroup.encodedParts[5] = null;
        "   ".length();
        // Pieces 4 and 5 land in slot 2, which is the middle slot and stays in place when the
        // array is reversed.
        SoundSettingGroup.strings[2] = xorAppend(s5, s6);
        " ".length();
        final String s7 = SoundSettingGroup.encodedParts[6];
        " ".length();
        SoundSettingGroup.encodedParts[6] = null;
        "  ".length();
        final String s8 = SoundSettingGroup.encodedParts[7];
        " ".length();
        SoundSettingGroup.encodedParts[7] = null;
        "   ".length();
        SoundSettingGroup.strings[1] = xorChars(s7, s8);
        "   ".length();
        final String s9 = SoundSettingGroup.encodedParts[8];
        "   ".length();
        SoundSettingGroup.encodedParts[8] = null;
        "  ".length();
        final String s10 = SoundSettingGroup.encodedParts[9];
        "   ".length();
        SoundSettingGroup.encodedParts[9] = null;
        "  ".length();
        // The last pair, pieces 8 and 9, fills slot 0, which the reversal moves to slot 4 for the
        // final entry.
        SoundSettingGroup.strings[0] = xorAppend(s9, s10);
    }
    
    /**
     * Result char i is char i of the first sequence XOR the key char at i modulo the key length.
     * So the result is as long as the first input, and with a three-char key, char 4 uses key char
     * 1. An empty first input gives an empty string; an empty key makes the modulo throw
     * ArithmeticException.
     */
    private static String xorSequences(final CharSequence charSequence, final CharSequence charSequence2) {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (8 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException ex) {
            BadPaddingException badPaddingException = ex;
            while (true) {
                try {
                    throw badPaddingException;
                }
                catch (Throwable cause) {
                    try {
                        throw cause;
                    }
                    catch (BadPaddingException ex2) {
                        badPaddingException = ex2;
                    }
                }
            }
        }
        " ".length();
        final char[] charArray = charSequence.toString().toCharArray();
        " ".length();
        final char[] charArray2 = charSequence2.toString().toCharArray();
        // The output is sized by the first input alone; the key is repeated or cut off to match.
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        "   ".length();
        return new String(array);
    }
    
    /**
     * Applies the same repeating-key XOR as xorSequences, built with a StringBuilder instead of an
     * array, so the same inputs give the same output and the same empty-key ArithmeticException.
     */
    private static String xorAppend(final String s, final String s2) {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (5 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException ex) {
            BadPaddingException badPaddingException = ex;
            while (true) {
                try {
                    throw badPaddingException;
                }
                catch (Throwable cause) {
                    try {
                        throw cause;
                    }
                    catch (BadPaddingException ex2) {
                        badPaddingException = ex2;
                    }
                }
            }
        }
        "   ".length();
        final char[] charArray = s2.toCharArray();
        " ".length();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            "  ".length();
            sb.append((char)(s.charAt(i) ^ charArray[i % charArray.length]));
        }
        "  ".length();
        return sb.toString();
    }
    
    /**
     * Same repeating-key XOR over char arrays; the result length equals s's length and the key
     * wraps with i modulo its length.
     */
    private static String xorChars(final String s, final String s2) {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (4 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException ex) {
            BadPaddingException badPaddingException = ex;
            while (true) {
                try {
                    throw badPaddingException;
                }
                catch (Throwable cause) {
                    try {
                        throw cause;
                    }
                    catch (BadPaddingException ex2) {
                        badPaddingException = ex2;
                    }
                }
            }
        }
        "  ".length();
        final char[] charArray = s.toCharArray();
        " ".length();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        "  ".length();
        return new String(array);
    }
    
    /**
     * Copies strings into a new array from last to first. n counts up from 0 while n2 counts down
     * from length minus 1, so with five labels slot 4 goes to reversed[0] and slot 0 to
     * reversed[4]. Because it is public and not guarded, a second call flips the order back.
     */
    public static void reverseStrings() {
        try {
            if (false) {
                throw (BadPaddingException) null;
            }
            if (9 <= 0) {
                while (true) {}
            }
        }
        catch (BadPaddingException ex) {
            BadPaddingException badPaddingException = ex;
            while (true) {
                try {
                    throw badPaddingException;
                }
                catch (Throwable cause) {
                    try {
                        throw cause;
                    }
                    catch (BadPaddingException ex2) {
                        badPaddingException = ex2;
                    }
                }
            }
        }
        "   ".length();
        final String[] reversed = new String[SoundSettingGroup.strings.length];
        int n = 0;
        " ".length();
        int n2 = SoundSettingGroup.strings.length - 1;
        while (n2 >= 0) {
            "   ".length();
            reversed[n++] = SoundSettingGroup.strings[n2];
            --n2;
        }
        "   ".length();
        // The field is swapped for the new array as a whole rather than changed in place.
        SoundSettingGroup.strings = reversed;
    }
    
    // Compares the MD5 of WaterSpeedModule2's class file with a fixed hash
    private static void verifyIntegrity() {
        try {
            try {
                if (false) {
                    throw (BadPaddingException) null;
                }
                if (4 <= 0) {
                    while (true) {}
                }
            }
            catch (BadPaddingException ex) {
                BadPaddingException badPaddingException = ex;
                while (true) {
                    try {
                        throw badPaddingException;
                    }
                    catch (Throwable cause2) {
                        try {
                            throw cause2;
                        }
                        catch (BadPaddingException ex2) {
                            badPaddingException = ex2;
                        }
                    }
                }
            }
            try {
                final Class<WaterSpeedModule2> clazz = WaterSpeedModule2.class;
                "   ".length();
                // Turns the class name into an absolute classpath resource path; for example,
                // a.b.C becomes /a/b/C.class.
                final String resourceName = "/" + WaterSpeedModule2.class.getName().replace('.', '/') + ".class";
                "  ".length();
                final InputStream resourceAsStream = clazz.getResourceAsStream(resourceName);
                final byte[] array = new byte[1024];
                " ".length();
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                // Each read takes up to 1024 bytes and only the bytes actually read are hashed. A
                // read of 0 is skipped by the check below, and -1 at end of stream ends the loop.
                do {
                    "  ".length();
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        " ".length();
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                "  ".length();
                resourceAsStream.close();
                "   ".length();
                // printHexBinary gives uppercase hex, matching the case of the literal. On a
                // mismatch a plain Throwable is thrown, and since it is not an Exception it skips
                // the catch below and reaches the outer handler.
                if (!DatatypeConverter.printHexBinary(instance.digest()).equals("A3DB2264FB86435FA69B0EE53C13FD12")) {
                    " ".length();
                    throw new Throwable("XLngt");
                }
            }
            catch (Exception ex3) {
                "   ".length();
                // Failures while opening or hashing the class file, including a
                // NullPointerException when the resource is not found, are printed and the check
                // is skipped, so loading goes on.
                ex3.printStackTrace();
                return;
            }
        }
        catch (Throwable undeclared) {
            // Only the mismatch Throwable gets here. It is rethrown unchecked, and because this
            // runs from the static initializer, the JVM reports it as an
            // ExceptionInInitializerError and the class cannot be used.
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * The cast to T is unchecked and erased, so the given Throwable is thrown unchanged without a
     * throws clause at the call site. The method never returns normally; its RuntimeException
     * return type only lets callers write throw sneakyThrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
