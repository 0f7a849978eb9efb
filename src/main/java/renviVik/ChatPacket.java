package renviVik;

/**
 * A packet of the chat link: PacketRegistry writes its id, then the packet writes its fields, and
 * reads them back in the same order.
 */
public interface ChatPacket {

    void read(ByteBufferReader buf);

    void write(ByteBufferWriter buf);
}
