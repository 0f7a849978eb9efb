package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.BlockLiquid;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;

@ModuleInfo(name = "WaterSpeed", description = "Allows you to swim faster.", category = ModuleCategory.MOVEMENT)
public class WaterSpeedModule2 extends Module3 {

    private final FloatSetting speedValue = new FloatSetting(names[0], 1.2F, 1.1F, 1.5F);

    @EventHandler
    public void onUpdate(ClassIntegrityVerifier event) {
        if (!this.isEnabled()) {
            return;
        }

        if (mc.field_71439_g.func_70090_H() && WorldUtils.getBlock(mc.field_71439_g.func_180425_c()) instanceof BlockLiquid) {
            float speed = this.speedValue.getValue();
            mc.field_71439_g.field_70159_w *= speed;
            mc.field_71439_g.field_70179_y *= speed;
        }
    }

    private static String[] names = null;
    private static String[] keyParts = null;

    static {
        verifyClassHash();
    
        Exception exception = new Exception();
    
        StackTraceElement[] stackTrace = exception.getStackTrace();
    
        // The encoded name and its key are taken from the source file name recorded in the stack trace
        StackTraceElement caller = stackTrace[0];
        String rawData = caller.getFileName();
    
        keyParts = rawData.split("\u205f");
    
        names = new String[1];
    
        decodeFirstName();
        reverseNames();
    }
    
    private static void decodeFirstName()
    {
        String[] target = names;
        String encoded = keyParts[0];
        keyParts[0] = null;
        String key = keyParts[1];
        keyParts[1] = null;
        target[0] = xorDecode(encoded, key);
    }

    // XORs each character with the key, repeating the key as needed
    private static String xorDecode(String encoded, String key)
    {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
    
        for (int i = 0; i < encoded.length(); i++)
        {
            char keyChar = keyChars[i % keyChars.length];
            result.append((char)(encoded.charAt(i) ^ keyChar));
        }
    
        return result.toString();
    }
    
    public static void reverseNames()
    {
        String[] reversed = new String[names.length];
        int index = 0;
    
        for (int i = names.length - 1; i >= 0; i--)
        {
            reversed[index++] = names[i];
        }
    
        names = reversed;
    }
    
    // Compares the MD5 of a class file with a fixed value; a mismatch throws out of the static initializer
    private static void verifyClassHash() {
        try {
            try {
                Class<?> clazz = ServerInfoReporter.class;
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

                if (!classDigest.equals("638033C6567DED356F158EF3B6373804"))
                {
                    throw new Throwable("cSW");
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
