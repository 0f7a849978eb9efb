package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C00PacketKeepAlive;
import net.minecraft.network.play.client.C16PacketClientStatus;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(name = "PingSpoof", description = "Spoofs your ping.", category = ModuleCategory.EXPLOIT)
public class PingSpoof extends Module2 {

    private static String[] strings;
    private static String[] encodedParts;

    static {
        verifyIntegrity();
        // The encoded strings are carried in the source file name of this class
        encodedParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[2];
        decodeStrings();
        reverseStrings();
    }

    private final IntRangeSetting delay = new IntRangeSetting(strings[0], 3500, 500, 5000);
    private final List<Packet> sentPackets = Collections.synchronizedList(new ArrayList<>());

    public PingSpoof() {
        ClientMain.instance.configManager.register(new Command(strings[1], null) {
            @Override
            public void execute(String[] args) {
                if (args.length > 1 && args[1].equalsIgnoreCase(CommandStrings.values[0])) {
                    if (args.length > 2) {
                        try {
                            delay.setValue(Integer.parseInt(args[2]));
                            sendMessage(CommandStrings.values[1] + delay.value + CommandStrings.values[2]);
                            minecraft.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(CommandStrings.values[3]), 1.0F));
                        } catch (NumberFormatException e) {
                            printUsage();
                        }

                        return;
                    }

                    sendUsage(CommandStrings.values[4]);
                    return;
                }

                sendUsage(CommandStrings.values[5]);
            }
        });
    }

    @EventHandler
    public void onPacket(PacketEvent event) {
        if (!isEnabled())
            return;

        Packet packet = event.getPacket();

        if (packet != null && (packet instanceof C00PacketKeepAlive || packet instanceof C16PacketClientStatus) && !sentPackets.contains(packet)) {
            event.setCancelled(true);
            new Thread(() -> delayPacket(packet)).start();
        }
    }

    private void delayPacket(Packet packet) {
        try {
            Thread.sleep(delay.getValue());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        synchronized (packet) {
            sentPackets.add(packet);
        }

        if (mc.field_71439_g != null && mc.field_71441_e != null)
            PacketUtils.sendPacket(packet);

        synchronized (packet) {
            sentPackets.remove(packet);
        }
    }

    private static void decodeStrings() {
        String first = encodedParts[0];
        encodedParts[0] = null;
        String second = encodedParts[1];
        encodedParts[1] = null;
        strings[1] = decodeShifted(first, second);

        String third = encodedParts[2];
        encodedParts[2] = null;
        String fourth = encodedParts[3];
        encodedParts[3] = null;
        strings[0] = decodeXor(third, fourth);
    }

    private static String decodeXor(String text, String key) {
        char[] chars = text.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] result = new char[chars.length];

        for (int i = 0; i < chars.length; i++) {
            result[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
        }

        return new String(result);
    }

    private static String decodeShifted(String text, String key) {
        long shift = 0L;

        for (char c : key.toCharArray()) {
            shift += (long) c;
        }

        shift += (long) key.length();

        StringBuilder builder = new StringBuilder();

        for (char c : text.toCharArray()) {
            builder.append((char) (int) (c - shift - key.length()));
        }

        return builder.toString();
    }

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int index = 0;

        for (int i = strings.length - 1; i >= 0; i--) {
            reversed[index] = strings[i];
            index++;
        }

        strings = reversed;
    }

    // Compares the MD5 of a class file inside the jar against a fixed hash
    private static void verifyIntegrity() {
        try {
            try {
                InputStream stream = VerifiedClass.class.getResourceAsStream("/" + VerifiedClass.class.getName().replace('.', '/') + ".class");
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                int read;

                do {
                    read = stream.read(buffer);

                    if (read > 0)
                        digest.update(buffer, 0, read);
                } while (read != -1);

                stream.close();

                if (!DatatypeConverter.printHexBinary(digest.digest()).equals("6E93CD6A277671E3FC192878A21B1066"))
                    throw new Throwable("iReMKzfQqu");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Encoded texts used by the command
    private static final class CommandStrings {
        private static String[] values;
        private static String[] encodedParts;

        static {
            encodedParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
            values = new String[6];
            decode();
            reverse();
        }

        private static void decode() {
            String part0 = encodedParts[0];
            encodedParts[0] = null;
            String part1 = encodedParts[1];
            encodedParts[1] = null;
            values[5] = decodeShifted(part0, part1);

            String part2 = encodedParts[2];
            encodedParts[2] = null;
            String part3 = encodedParts[3];
            encodedParts[3] = null;
            values[4] = xorChars(part2, part3);

            String part4 = encodedParts[4];
            encodedParts[4] = null;
            String part5 = encodedParts[5];
            encodedParts[5] = null;
            values[3] = xorChars(part4, part5);

            String part6 = encodedParts[6];
            encodedParts[6] = null;
            String part7 = encodedParts[7];
            encodedParts[7] = null;
            values[2] = xorSequence(part6, part7);

            String part8 = encodedParts[8];
            encodedParts[8] = null;
            String part9 = encodedParts[9];
            encodedParts[9] = null;
            values[1] = xorWithBuilder(part8, part9);

            String part10 = encodedParts[10];
            encodedParts[10] = null;
            String part11 = encodedParts[11];
            encodedParts[11] = null;
            values[0] = xorSequence(part10, part11);
        }

        private static String xorWithBuilder(String text, String key) {
            char[] keyChars = key.toCharArray();
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < text.length(); i++) {
                builder.append((char) (text.charAt(i) ^ keyChars[i % keyChars.length]));
            }

            return builder.toString();
        }

        private static String xorChars(String text, String key) {
            char[] chars = text.toCharArray();
            char[] keyChars = key.toCharArray();
            char[] result = new char[chars.length];

            for (int i = 0; i < chars.length; i++) {
                result[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
            }

            return new String(result);
        }

        private static String decodeShifted(String text, String key) {
            long shift = 0L;

            for (char c : key.toCharArray()) {
                shift += (long) c;
            }

            shift += (long) key.length();

            StringBuilder builder = new StringBuilder();

            for (char c : text.toCharArray()) {
                builder.append((char) (int) (c - shift - key.length()));
            }

            return builder.toString();
        }

        private static String xorSequence(CharSequence text, CharSequence key) {
            char[] chars = text.toString().toCharArray();
            char[] keyChars = key.toString().toCharArray();
            char[] result = new char[chars.length];

            for (int i = 0; i < chars.length; i++) {
                result[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
            }

            return new String(result);
        }

        public static void reverse() {
            String[] reversed = new String[values.length];
            int index = 0;

            for (int i = values.length - 1; i >= 0; i--) {
                reversed[index] = values[i];
                index++;
            }

            values = reversed;
        }
    }
}
