/*
 * Maps the player's field_70177_z to a Float Setting. getValue boxes the current field value
 * through getYaw, and setValue casts and unboxes through setYaw, both on whatever
 * MinecraftReflection.getPlayer() returns at that moment. Before first use, the static initialiser
 * compares DigestTarget's class bytes against a fixed MD5 and fails class loading on a mismatch.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class YawProperty
extends Setting {

    YawProperty() {
    }

    public void setYaw(Float f) {
        // floatValue unboxes the argument, so a null throws NullPointerException before the field
        // is written.
        MinecraftReflection.getPlayer().field_70177_z = f.floatValue();
    }

    public Float getYaw() {
        return Float.valueOf(MinecraftReflection.getPlayer().field_70177_z);
    }

    @Override
    public Object getValue() {
        return this.getYaw();
    }

    @Override
    public void setValue(Object value) {
        // The cast throws ClassCastException for any value that is not a Float.
        this.setYaw((Float)value);
    }

    static {
        YawProperty.verifyIntegrity();
    }

    // Fails class initialisation when the MD5 of the checked class file differs from the expected hash.
    private static void verifyIntegrity() {
        try {
            try {
                // The class file is read as a resource relative to the classpath root, which is
                // why the path starts with a slash.
                InputStream stream = DigestTarget.class.getResourceAsStream("/" + DigestTarget.class.getName().replace('.', '/') + ".class");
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
                if (!hash.equals("AE4B0ADDA9F9BA5ADBA70D18B1C59E61")) {
                    // Not being an Exception, this skips the catch below and is turned into an
                    // unchecked throw by sneakyThrow.
                    throw new Throwable("bwweVxM");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throw YawProperty.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure makes this cast unchecked at runtime, so the original Throwable is
        // thrown as is.
        throw (T)throwable;
    }
}
