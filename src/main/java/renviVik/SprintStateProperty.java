/*
 * Presents the Boolean from func_180799_ab on MinecraftReflection.getPlayer() as a Setting value,
 * read fresh on each getValue call. setValue casts its argument to Boolean and passes it to
 * setSprinting. Class initialisation waits on an MD5 comparison of ChecksumTarget's class bytes.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

final class SprintStateProperty
extends Setting {

    SprintStateProperty() {
    }

    public void setSprinting(Boolean value) {
    }

    public Boolean isSprinting() {
        return MinecraftReflection.getPlayer().func_180799_ab();
    }

    @Override
    public Object getValue() {
        return this.isSprinting();
    }

    @Override
    public void setValue(Object value) {
        // Any argument that is not a Boolean throws ClassCastException here, before setSprinting
        // is reached.
        this.setSprinting((Boolean)value);
    }

    static {
        SprintStateProperty.verifyIntegrity();
    }

    // Fails class initialisation when the MD5 of the checked class file differs from the expected hash.
    private static void verifyIntegrity() {
        try {
            try {
                InputStream stream = ChecksumTarget.class.getResourceAsStream("/" + ChecksumTarget.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                int read;
                do {
                    // read returns -1 only at end of stream, which ends the loop; a zero-length
                    // read is skipped by the check below and the loop goes on.
                    read = stream.read(buffer);
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    }
                } while (read != -1);
                stream.close();
                // printHexBinary emits uppercase hex, so the literal below must also be uppercase
                // for equals to match.
                String hash = DatatypeConverter.printHexBinary(messageDigest.digest());
                if (!hash.equals("ED49E2822CC7E7C86F4D79B624BFE18A")) {
                    throw new Throwable("o");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            // Rethrows the mismatch unchanged, so it surfaces as the failure of this class's
            // static initialiser.
            throw SprintStateProperty.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
