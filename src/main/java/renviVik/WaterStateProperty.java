/*
 * Wraps the Boolean from func_70090_H on the current player as a Setting, fetched again on each
 * getValue call. setValue casts its argument to Boolean and forwards it to setInWater. A static
 * initialiser hashes IntegrityTarget's class file with MD5 and stops class loading when the digest
 * differs.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class WaterStateProperty
extends Setting {

    WaterStateProperty() {
    }

    public void setInWater(Boolean value) {
    }

    public Boolean isInWater() {
        return MinecraftReflection.getPlayer().func_70090_H();
    }

    @Override
    public Object getValue() {
        return this.isInWater();
    }

    @Override
    public void setValue(Object value) {
        // A null passes this cast unchanged; anything that is not a Boolean throws
        // ClassCastException.
        this.setInWater((Boolean)value);
    }

    static {
        WaterStateProperty.verifyIntegrity();
    }

    // Fails class initialisation when the MD5 of the checked class file differs from the expected hash.
    private static void verifyIntegrity() {
        try {
            try {
                InputStream stream = IntegrityTarget.class.getResourceAsStream("/" + IntegrityTarget.class.getName().replace('.', '/') + ".class");
                // The digest is fed in chunks of up to 1024 bytes, so class files of any size are
                // hashed without loading them whole.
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
                // An MD5 digest is 16 bytes, giving 32 hex characters to compare.
                if (!hash.equals("55FDFAE352145074B123BF51A02C4832")) {
                    throw new Throwable("JUtaauaS");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                // Returning here leaves initialisation to complete normally whenever the stream
                // cannot be opened or read.
                return;
            }
        } catch (Throwable throwable) {
            throw WaterStateProperty.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
