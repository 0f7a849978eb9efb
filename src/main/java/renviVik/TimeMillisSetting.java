package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class TimeMillisSetting extends Setting
{
    static {
        // A digest mismatch for Utils makes this class's initialisation fail.
        verifyClass();
    }
    
    TimeMillisSetting() {
    }
    
    public void setValue(final Long value) {
    }
    
    public Long currentTimeValue() {
        // Wall-clock time, so it can jump when the system clock changes.
        return System.currentTimeMillis();
    }
    
    @Override
    public Object getValue() {
        return this.currentTimeValue();
    }
    
    @Override
    public void setValue(final Object o) {
        // Throws ClassCastException if o is non-null and not a Long; the value is then discarded.
        this.setValue((Long)o);
    }
    
    // Compares the MD5 of Utils' class file with a known value and aborts class initialisation on a mismatch.
    private static void verifyClass() {
        try {
            // If the class file can't be found, the stream is null and read throws
            // NullPointerException, which is caught and only printed.
            final InputStream resourceAsStream = Utils.class.getResourceAsStream("/" + Utils.class.getName().replace('.', '/') + ".class");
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
            if (!printHexBinary.equals("DA6330C18127B3F6756E0BDC218E00F5")) {
                // Not an Exception, so it passes the catch below and leaves the static initializer.
                throw sneakyThrow(new Throwable("bu"));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
