/*
 * Maps numeric packet IDs to ChatPacket classes so that packets can be turned into byte arrays and
 * back, each array starting with a four-byte ID. Loading the class first hashes CUIModule's
 * bytecode, then creates both empty maps. registerPackets must run before decode or encode, or
 * every lookup finds nothing.
 */
package renviVik;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

public class PacketRegistry {
    private static final Map<Integer, Class> idToClass;
    private static final Map<Class, Integer> classToId;

    static {
        verifyClassDigest();
        idToClass = new HashMap<>();
        classToId = new HashMap<>();
    }

    /**
     * Fills both maps with the same pairs: ID 0, ID 1 (0x79^0x78) and ID 2 (0x73^0x71). Calling it
     * again only overwrites them.
     */
    public static void registerPackets() {
        idToClass.put(0, IntegrityAnchorB.class);
        idToClass.put(0x79 ^ 0x78, IntegrityTarget.class);
        idToClass.put(0x73 ^ 0x71, Packet2.class);
        classToId.put(IntegrityAnchorB.class, 0);
        classToId.put(IntegrityTarget.class, 0x9f ^ 0x9e);
        classToId.put(Packet2.class, 0 ^ 2);
    }

    public static ChatPacket decode(final byte[] data) {
        ChatPacket packet = null;
        try {
            final ByteBufferReader buf = new ByteBufferReader(ByteBuffer.wrap(data));
            final int packetId = buf.readInt();
            // An unregistered ID gives null here, so the call throws, the catch below handles it,
            // and decode returns null.
            packet = (ChatPacket) PacketRegistry.idToClass.get(packetId).newInstance();
            packet.read(buf);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return packet;
    }

    public static byte[] encode(final ChatPacket packet) throws Exception {
        // 0x4B7^0xB7 is 1024, and the whole array is returned, so every result is 1024 bytes long
        // with unused bytes left zero.
        final ByteBuffer buffer = ByteBuffer.allocate(0x4B7 ^ 0xB7);
        final ByteBufferWriter buf = new ByteBufferWriter(buffer);
        // For an unregistered class the lookup gives null, and unboxing it throws
        // NullPointerException.
        final int packetId = PacketRegistry.classToId.get(packet.getClass());
        buf.putInt(packetId);
        packet.write(buf);
        return buffer.array();
    }

    // Fails class initialization when the bytecode of CUIModule does not hash to the expected MD5.
    private static void verifyClassDigest() {
        try {
            final InputStream stream = CUIModule.class.getResourceAsStream("/" + CUIModule.class.getName().replace('.', '/') + ".class");
            final byte[] arrby = new byte[1024];
            final MessageDigest md = MessageDigest.getInstance("MD5");
            int length;
            do {
                // A zero-byte read skips the update but keeps the loop going; only -1 ends it.
                if ((length = stream.read(arrby)) <= 0) continue;
                md.update(arrby, 0, length);
            } while (length != -1);
            stream.close();
            final String digestString = DatatypeConverter.printHexBinary(md.digest());
            if (!digestString.equals("F4BE29B0AC3E37DF7B50A50C80C43F69")) {
                // A Throwable is not an Exception, so it escapes the catch below and aborts class
                // initialization, while I/O failures are only printed.
                throw sneakyThrow(new Throwable("AH"));
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
