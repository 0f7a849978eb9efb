/*
 * Provides a chat command that prints details of the current server together with the host and
 * port taken from the last outgoing handshake packet. The constructor registers the instance on
 * the client event bus so that onPacket can record host and port, and execute reads them later.
 * Before any handshake is seen, they print as null and 0. Message texts are kept as encoded char
 * sequences and rebuilt at run time by two static helpers.
 */
package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.text.MessageFormat;

import javax.xml.bind.DatatypeConverter;

import lombok.SneakyThrows;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.Packet;
import net.minecraft.network.handshake.client.C00Handshake;

public class ServerInfoReporter extends Command implements Listener3 {

    private String host;
    private int port;

    static{verifyClassHash();}
    public ServerInfoReporter() {
        super(decodeText("\uc745\uc737\uc744\uc748\uc737\uc744\uc73b\uc740\uc738\uc741", "\u719f\u71ba\u71b2\u71bf"), null);

        ClientMain.instance.eventBus.register(this);
    }

    @Override
    public void execute(final String[] args) {
        // When this returns null, the command only prints a notice and stops before any
        // formatting.
        if(this.mc.func_147104_D() == null) {
            chat(decodeText("\u38f0\u3904\u3905\u390f\u38bc\u38ff\u390b\u3909\u3909\u38fd\u390a\u3900\u38bc\u390b\u390a\u3908\u3915\u38bc\u3913\u390b\u390e\u3907\u38bc\u390b\u390a\u38bc\u38fd\u38bc\u390f\u3901\u390e\u3912\u3901\u390e\u38ca", "\u71a6\u71c2\u71ae\u71ae\u71ce"));
            return;
        }

        final ServerData data = this.mc.func_147104_D();

        // MessageFormat fills the placeholders of the decoded pattern with the arguments in order;
        // host and port come from the captured handshake, not from ServerData.
        chat(MessageFormat.format(xorDecode("\u71ce\u71d6\u71ef\u71c5\u71f8\u71c1\u71bd\u71da\u71f3\u71d5\u71f2\u71c0\u71a7\u71b9\u713a\u7184\u71d3\u71d2\u71f0\u71d6\u71a7\u7193\u713a\u718b\u71e6\u7183\u71e0\u71b9\u713a\u7184\u71d4\u71e3\u71a7\u7193\u713a\u718b\u71e6\u7182\u71e0\u7189\u71e6\u7181\u71e0\u71b9\u713a\u7184\u71cd\u71df\u71fc\u71ca\u71f8\u71c1\u71ee\u7189\u71bd\u7114\u71a5\u71c8\u71ae\u71ce\u7197\u7114\u71aa\u71fe\u71d2\u71e7\u71d9\u7189\u71bd\u7114\u71a5\u71c8\u71a9\u71ce\u7197\u7114\u71aa\u71e0\u71f8\u71c1\u71eb\u71d6\u71ef\u71e5\u71f8\u71c1\u71ee\u71da\u71f2\u71dd\u71a7\u7193\u713a\u718b\u71e6\u7186\u71e0\u71b9\u713a\u7184\u71cd\u71c1\u71f2\u71c7\u71f2\u71d0\u71f2\u71df\u71cb\u71d6\u71ef\u71c0\u71f4\u71dc\u71f3\u7189\u71bd\u7114\u71a5\u71c8\u71ab\u71ce\u7197\u7114\u71aa\u71e3\u71f4\u71dd\u71fa\u71e7\u71f2\u71e0\u71f8\u71c1\u71eb\u71d6\u71ef\u7189\u71bd\u7114\u71a5\u71c8\u71aa\u71ce", "\u719d\u71b3"), data.field_78847_a, host, port, data.field_78846_c, data.field_78843_d,
            data.field_82822_g, data.field_82821_f, data.field_78844_e));
    }

    @EventTarget
    public void onPacket(final PacketEvent event) {
        final Packet packet = event.getPacket();

        // Only handshake packets are inspected, and every other packet leaves host and port
        // unchanged, so each new handshake overwrites the previous values.
        if(packet instanceof C00Handshake) {
            final C00Handshake handshake = (C00Handshake) packet;

            // Set host and port
            host = HandshakeHelper.getHandshakeIp(handshake);
            port = HandshakeHelper.getHandshakePort(handshake);
        }
    }

    /**
     * Sums the key string's char codes plus its length into key, then subtracts key and the length
     * again from every char of text; for example, a two-char key with codes 10 and 20 gives key
     * 32, so each char drops by 34.
     */
    private static String decodeText(final String text, final String keySource) {
        long key = 0L;
        for(final char c : keySource.toCharArray())
            key += (long) c;

        key += keySource.length();

        final StringBuilder sb1 = new StringBuilder();
        for(final char c : text.toCharArray())
            sb1.append((char) ((long) c - key - (long) keySource.length()));

       return sb1.toString();
    }

    /**
     * XORs each char with the key char at the same index modulo the key length, so a two-char key
     * alternates key[0], key[1], key[0]; an empty key makes the modulo throw ArithmeticException.
     */
    private static String xorDecode(final CharSequence text, final CharSequence keySource) {
        final char[] sArray = text.toString().toCharArray();
        final char[] key = keySource.toString().toCharArray();
        final char[] nArray = new char[sArray.length];
        for (int index = 0; index < sArray.length; ++index) nArray[index] = (char) (sArray[index] ^ key[index % key.length]);
        return new String(nArray);
    }

    // Compares the MD5 of the class file with the expected hash
    @SneakyThrows
    private static void verifyClassHash() {
        try {
            final InputStream in = ProtectedClass.class.getResourceAsStream("/" + ProtectedClass.class.getName().replace('.', '/') + ".class");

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

            // As with the other check, this Throwable bypasses the Exception catch and leaves the
            // static initializer.
            if(!realHash.equals("CDB4681218D6AE4946EFE5D7429D3914")) throw new Throwable("pTlVTTzvD");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
