/*
 * When the class is initialized, verifyClassHash reads the compiled ProtocolException2 class from
 * the classpath, hashes it with MD5 and compares the uppercase hex digest with a fixed string. A
 * mismatch is thrown as a plain Throwable that escapes the static initializer, so the class fails
 * to initialize and no instance can be built. Lookup or I/O exceptions are only printed, and
 * loading continues. Instances keep their owning ClickGuiModule and write each changed value into
 * MenuScreen.scale.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.xml.bind.DatatypeConverter;

/**
 * A float setting that copies each new value to MenuScreen.scale. Loading the class first
 * checks a class file's MD5.
 */
class ColorSettings$2 extends FloatSetting {

    final ClickGuiModule colorSettings;

    static {
        verifyClassHash();
    }

    /**
     * The FloatSetting constructor takes the name, the default and the bounds; the owner is stored
     * afterwards.
     */
    ColorSettings$2(ClickGuiModule owner, String name, float defaultValue, float minValue, float maxValue) {
        super(name, defaultValue, minValue, maxValue);
        try {
            if(false) {
                throw new BadPaddingException();
            }

            if(9 <= 0) {
                ;
            }
        } catch (BadPaddingException e) {
            BadPaddingException pending = e;
            while(true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        pending = rethrown;
                    }
                }
            }
        }

        "  ".length();
        this.colorSettings = owner;
        "   ".length();
    }

    @Override
    protected void onValueChanged(Object oldValue, Object newValue) {
        try {
            if(false) {
                throw new BadPaddingException();
            }

            if(6 <= 0) {
                ;
            }
        } catch (BadPaddingException e) {
            BadPaddingException pending = e;
            while(true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        pending = rethrown;
                    }
                }
            }
        }

        "   ".length();
        // The value passes through its string form: a Float 1.5f becomes "1.5" and then 1.5. A
        // null becomes "null", and parseDouble throws NumberFormatException, leaving scale
        // unchanged.
        String text = String.valueOf(newValue);
        "   ".length();
        double parsed = Double.parseDouble(text);
        "   ".length();
        MenuScreen.scale = parsed;
    }

    // Compares the MD5 hash of the ProtocolException2 class file with a fixed value.
    private static void verifyClassHash() {
        try {
            try {
                if(false) {
                    throw new BadPaddingException();
                }

                if(5 <= 0) {
                    return;
                }
            } catch (BadPaddingException e) {
                BadPaddingException pending = e;
                while(true) {
                    try {
                        throw pending;
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } catch (BadPaddingException rethrown) {
                            pending = rethrown;
                        }
                    }
                }
            }

            try {
                Class hashedClass = ProtocolException2.class;
                " ".length();
                // The leading slash makes getResourceAsStream resolve from the classpath root,
                // which gives /renviVik/ProtocolException2.class for this package.
                String resourcePath = (new StringBuilder()).append("/").append(ProtocolException2.class.getName().replace('.', '/')).append(".class").toString();
                " ".length();
                // A missing resource yields null, so the first read throws NullPointerException,
                // which the Exception handler below catches.
                InputStream stream = hashedClass.getResourceAsStream(resourcePath);
                byte[] buffer = new byte[1024];
                "   ".length();
                MessageDigest digest = MessageDigest.getInstance("MD5");

                int read;
                do {
                    " ".length();
                    // Reads in 1024-byte chunks until read returns -1 and hashes only the bytes
                    // actually read.
                    read = stream.read(buffer);
                    if(read > 0) {
                        " ".length();
                        digest.update(buffer, 0, read);
                    }
                } while(read != -1);

                "   ".length();
                stream.close();
                "   ".length();
                buffer = digest.digest();
                "  ".length();
                // printHexBinary produces uppercase hex, which matches the case of the constant.
                String hex = DatatypeConverter.printHexBinary(buffer);
                " ".length();
                if(!hex.equals("987976A61B484BDAC27B5E5863E81917")) {
                    "   ".length();
                    // Throwable is not an Exception, so this passes the catch below and reaches
                    // the outer Throwable handler.
                    throw new Throwable("iViM");
                }
            } catch (Exception e) {
                " ".length();
                // Lookup and I/O failures, including an unavailable MD5 algorithm, end the check
                // here without stopping class initialization.
                e.printStackTrace();
                return;
            }

            if(2 < -1) {
                throw (ArrayIndexOutOfBoundsException)null;
            }
        } catch (Throwable thrown) {
            // Rethrows the mismatch unchanged; because it leaves a static initializer, the JVM
            // wraps it in ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
