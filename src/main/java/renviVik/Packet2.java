package renviVik;

/**
 * The chat link packet that RelayTask sends: two strings, the first word typed after the command
 * and the rest of the line.
 */
public class Packet2 implements ChatPacket {

    private String first;
    private String second;

    public Packet2() {
    }

    public Packet2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void read(ByteBufferReader buf) {
        first = buf.readString();
        second = buf.readString();
    }

    @Override
    public void write(ByteBufferWriter buf) {
        buf.putString(first);
        buf.putString(second);
    }
}
