package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class TimerModule2 extends Module2 {
    private static String[] keys;
    private static String[] keyParts;

    static {
        verifyClassHash();
        // The encoded module name and its XOR key are stored in the source file name
        keyParts = getFileName().split("\u205f");
        keys = new String[1];
        initKeys();
        reverseKeys();
    }

    public TimerModule2() {
        super(keys[0]);
    }
    @Override
    public void resetTimer() {
        MinecraftReflection.setTimerFloat(1.0F);
    }

    @Override
    public void resetTimerSpeed() {
        MinecraftReflection.setTimerFloat(1.0F);
    }

    @Override
    public void randomizeTimer() {
        if (MovementUtil2.isMoving()) {
            final float durationScalePerSec = (float) (1 + Math.random());

            MinecraftReflection.setTimerFloat(durationScalePerSec);
        } else {
            MinecraftReflection.setTimerFloat(1.0F);
        }
    }

    @Override
    public void onTick() {
    }
    @Override
    public void onEvent(final Event moduleManager) {
    }
    private static void initKeys()
    {
        keys[0] = xorDecrypt(keyParts[0], keyParts[1]);
        keyParts[0] = null;keyParts[1] = null;
    }
    private static String xorDecrypt(String string2, String string3)
    {
        char[] cArray = string3.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        int n = 0;
        while (n < string2.length())
        {
            stringBuilder.append((char)(string2.charAt(n) ^ cArray[n % cArray.length]));
            ++n;
        }
        String string = stringBuilder.toString();
        cArray = null;stringBuilder = null;string2 = null;string3 = null;
        return string;
    }
    public static void reverseKeys()
    {
        int n2 = 0;
        String[] stringArray = new String[keys.length];
        int n = keys.length - 1;
        while (n >= 0)
        {
            stringArray[n2] = keys[n];
            ++n2;--n;
        }keys = stringArray;
    }
    private static final String getFileName()
    {
        return new Exception().getStackTrace()[0].getFileName();
    }
    // Compares the MD5 of IntegrityTarget's class file with the expected value
    private static void verifyClassHash()
    {
        try
        {
            try
            {
                final InputStream inputStream = IntegrityTarget.class.getResourceAsStream("/" + IntegrityTarget.class.getName().replace('.', '/') + ".class");
                final byte[] byArray = new byte[1024];
                final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                int n;
                while ((n = inputStream.read(byArray)) != -1)
                {
                    if (n > 0)
                    {
                        messageDigest.update(byArray, 0, n);
                    }
                }
                inputStream.close();
                final byte[] byArray2 = messageDigest.digest();
                final String string = DatatypeConverter.printHexBinary(byArray2);
                if (!string.equals("FD69B41327E687055F386A8A882722A8"))
                {
                    throw new Throwable("WPwCkMvxNz");
                }
            }
            catch (final Exception exception)
            {
                exception.printStackTrace();
            }
        }
        catch (final Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }
    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
