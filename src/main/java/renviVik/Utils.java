package renviVik;

import java.awt.Desktop;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;

import javax.swing.JOptionPane;
import javax.xml.bind.DatatypeConverter;

public class Utils {

    public static void showMessage(String title, String message) {
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void openBrowser(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
    }

    static {
        verifyIntegrity();
    }

    // Compares the MD5 of a class file with a fixed value; a mismatch throws out of the static initializer
    private static void verifyIntegrity() {
        try {
            try {
                Class<?> clazz = IntegrityCheck.class;
                String className = "/" + clazz.getName().replace('.', '/') + ".class";

                InputStream is = clazz.getResourceAsStream(className);

                byte[] buffer = new byte[1024];
                int bytesRead;

                MessageDigest md = MessageDigest.getInstance("MD5");
                do {
                    bytesRead = is.read(buffer);
                    if (bytesRead > 0) {
                        md.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
                is.close();
            
                byte[] classHashBytes = md.digest();

                String classDigest = DatatypeConverter.printHexBinary(classHashBytes);
            
                if (!classDigest.equals("C401F7D574C2013BA6AC61F97807BE35")) {
                    throw new Throwable("TodDu");
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
