/*
 * Exposes the local player's field_70125_A as a Float Setting. getValue and setValue route through
 * getPitch and setPitch, which read or write the field on the object
 * MinecraftReflection.getPlayer() returns at each call. Loading the class first hashes
 * HashTarget's class file, and a mismatch aborts initialisation.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class PitchProperty
extends Setting {

    PitchProperty() {
    }

    public void setPitch(Float pitch) {
        MinecraftReflection.getPlayer().field_70125_A = pitch.floatValue();
    }

    public Float getPitch() {
        return Float.valueOf(MinecraftReflection.getPlayer().field_70125_A);
    }

    @Override
    public Object getValue() {
        return this.getPitch();
    }

    @Override
    public void setValue(Object value) {
        // A value that is not a Float throws ClassCastException here, and a null passes the cast
        // but fails in setPitch when it is unboxed.
        this.setPitch((Float)value);
    }

    static {
        PitchProperty.verifyIntegrity();
    }

    // Fails class initialisation when the MD5 of the checked class file differs from the expected hash.
    private static void verifyIntegrity() {
        try {
            try {
                // The binary name is turned into a resource path, e.g. a.b.C becomes /a/b/C.class,
                // so the bytes hashed are the ones the class loader serves.
                InputStream stream = HashTarget.class.getResourceAsStream("/" + HashTarget.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = stream.read(buffer);
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                } while (read != -1);
                stream.close();
                String hash = DatatypeConverter.printHexBinary(messageDigest.digest());
                if (!hash.equals("A62CB69D0169C603032D50EFA9135CA8")) {
                    // Throwable is not an Exception, so it skips the inner catch and only a hash
                    // mismatch reaches the outer handler; errors from opening or reading the
                    // stream are printed and the check returns.
                    throw new Throwable("zlee");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throw PitchProperty.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type only lets callers write throw.
        throw (T)throwable;
    }
}
