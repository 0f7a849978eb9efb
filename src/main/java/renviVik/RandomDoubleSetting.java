package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Random;

import javax.xml.bind.DatatypeConverter;

/**
 * Every read makes a new value and nothing is stored, so two reads almost never match.
 */
final class RandomDoubleSetting extends Setting
{
    RandomDoubleSetting() {
    }
    
    /**
     * The argument is ignored, so setting has no effect on later reads.
     */
    public void setValue(final Double value) {
    }
    
    public Double randomValue() {
        return new Random().nextDouble();
    }
    
    @Override
    public Object getValue() {
        return this.randomValue();
    }
    
    @Override
    public void setValue(final Object value) {
        this.setValue((Double)value);
    }
    
    static {
        // Runs once, when the class is first initialised; a digest mismatch makes that
        // initialisation fail, so the class can't be used afterwards.
        verifyClass();
    }
    
    // Compares the MD5 of PingSpoof's class file with a known value and aborts class initialisation on a mismatch.
    private static void verifyClass() {
        try {
            final InputStream resourceAsStream = PingSpoof.class.getResourceAsStream("/" + PingSpoof.class.getName().replace('.', '/') + ".class");
            final byte[] buffer = new byte[1024];
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            int n;
            do {
                n = resourceAsStream.read(buffer);
                if (n > 0) {
                    instance.update(buffer, 0, n);
                }
            } while (n != -1);
            resourceAsStream.close();
            final byte[] digest = instance.digest();
            final String printHexBinary = DatatypeConverter.printHexBinary(digest);
            if (!printHexBinary.equals("CF68F63C952EB336F4B8D96501F2415C")) {
                // Not an Exception, so it passes the catch below and leaves the static initializer.
                throw sneakyThrow(new Throwable("GmYnH"));
            }
        }
        catch (Exception e) {
            // Failures such as a missing class file (null stream, then NullPointerException at
            // read) are only printed, and initialisation goes on.
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable leaves here without being declared.
        throw (T) thrown;
    }
}
