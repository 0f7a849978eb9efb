/*
 * Hashes the compiled NoSlowModule class file with MD5 once, from the static initializer when this
 * class loads, and throws if the hex digest differs from a fixed value.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import lombok.SneakyThrows;

public class ClassIntegrityChecker extends BaseComponent {

    static { checkClassIntegrity(); }

    // Compares the MD5 of the class file with the expected hash
    @SneakyThrows
    private static void checkClassIntegrity() {
        try{
            final InputStream in = NoSlowModule.class.getResourceAsStream("/" + NoSlowModule.class.getName().replace('.', '/') + ".class");

            final byte[] buffer = new byte[1024];

            final MessageDigest digest = MessageDigest.getInstance("MD5");

            int read;

            do {
                read = in.read(buffer);

                if(read > 0)
                    digest.update(buffer, 0, read);
            } while(read != -1);

            in.close();

            final byte[] hash = digest.digest();
            final String realHash = DatatypeConverter.printHexBinary(hash);

            // A Throwable is not caught by the catch of Exception below, so a mismatch escapes the
            // initializer as an ExceptionInInitializerError, while read or algorithm errors are
            // only printed.
            if(!realHash.equals("59F361C1C30C0B15CEBFF9D500B7848E")) throw new Throwable("GaX");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

}
