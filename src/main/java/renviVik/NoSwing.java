/*
 * Defines a render-category module with one boolean toggle, defaulting to true, and registers a
 * NoSwingCommand bound to it with the client's config manager when constructed. The static
 * initializer runs first. It hashes another class's bytecode and compares the result with a fixed
 * digest. It then splits the source-file name into parts and XOR-combines pairs of parts into the
 * two strings the constructor uses as the setting name and the command name.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

@ModuleInfo(name = "NoSwing", description = "Allows you to disable the swing animation", category = ModuleCategory.RENDER)
public class NoSwing extends Module3
{
    public final BooleanSetting settings;
    /**
     * After static initialization, slot 0 comes from file-name parts 0 and 1 and slot 1 from parts
     * 2 and 3.
     */
    private static String[] encodedStrings;
    private static String[] fileNameParts;
    
    public NoSwing() {
        super();
        this.settings = new BooleanSetting(NoSwing.encodedStrings[0], true);
        ClientMain.instance.configManager.register(new NoSwingCommand(this, NoSwing.encodedStrings[1], null));
    }
    
    /**
     * Needs at least four parts, or the indexing throws and class initialization fails. Results
     * land in reverse slot order, which reverseEncodedStrings then undoes. Each part is nulled
     * once it has been read.
     */
    private static void initEncodedStrings() {
        final String[] encodedStrings = NoSwing.encodedStrings;
        final String s = NoSwing.fileNameParts[0];
        NoSwing.fileNameParts[0] = null;
        final String s2 = NoSwing.fileNameParts[1];
        NoSwing.fileNameParts[1] = null;
        encodedStrings[1] = xorDecodeSequences(s, s2);
        final String s3 = NoSwing.fileNameParts[2];
        NoSwing.fileNameParts[2] = null;
        final String s4 = NoSwing.fileNameParts[3];
        NoSwing.fileNameParts[3] = null;
        NoSwing.encodedStrings[0] = xorDecode(s3, s4);
    }
    
    private static String xorDecode(final String s, final String s2) {
        final char[] charArray = s.toCharArray();
        final char[] charArray2 = s2.toCharArray();
        final char[] array = new char[charArray.length];
        for (int i = 0; i < charArray.length; ++i) {
            // The key repeats by index modulo its length: with a three-char key, position 4 uses
            // key char 1. An empty key makes the modulo divide by zero. The output is as long as
            // the first argument.
            array[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
        }
        return new String(array);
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
        // Builds a new reversed array instead of swapping in place; with length two, old slot 1
        // becomes slot 0.
        final String[] encodedStrings = new String[NoSwing.encodedStrings.length];
        int n = 0;
        for (int i = NoSwing.encodedStrings.length - 1; i >= 0; --i) {
            encodedStrings[n++] = NoSwing.encodedStrings[i];
        }
        NoSwing.encodedStrings = encodedStrings;
    }
    
    private static void verifyChecksum() {
        try {
            try {
                final InputStream resourceAsStream = NoSwingChecksumTarget.class.getResourceAsStream("/" + NoSwingChecksumTarget.class.getName().replace('.', '/') + ".class");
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
                // On a mismatch a plain Throwable is thrown, which the Exception handler below
                // does not catch, so it reaches the outer handler and leaves the static
                // initializer. I/O errors and a missing resource stream are only printed.
                if (!DatatypeConverter.printHexBinary(instance.digest()).equals("5010CC123B9C48070141AB8F068738C4")) {
                    throw new Throwable("gOvjdWCvnV");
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
    
    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast rethrows any
     * throwable without a throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    static {
        verifyChecksum();
        // The encoded string parts are carried in the class's source file name
        NoSwing.fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        NoSwing.encodedStrings = new String[2];
        initEncodedStrings();
        reverseEncodedStrings();
    }
}
