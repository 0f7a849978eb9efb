package renviVik;

import java.lang.reflect.Field;

import net.minecraft.network.handshake.client.C00Handshake;

/**
 * Reads the address a handshake packet carries; the packet keeps it in private fields.
 */
public class HandshakeHelper {

    public static String getHandshakeIp(C00Handshake handshake) {
        return (String) read(handshake, "field_149598_b");
    }

    /** The server port the handshake names. */
    public static int getHandshakePort(C00Handshake handshake) {
        return (Integer) read(handshake, "field_149599_c");
    }

    private static Object read(C00Handshake handshake, String name) {
        try {
            final Field field = C00Handshake.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(handshake);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
