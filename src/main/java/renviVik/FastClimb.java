package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockVine;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;

@ModuleInfo(name = "FastClimb", description = "Allows you to climb up ladders and vines faster.", category = ModuleCategory.MOVEMENT)
public class FastClimb extends Module {

    
    public final ModuleSettings settings = new ModuleSettings(strings[0], new String[]{strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]}, strings[7]);

    public FastClimb() {
        ClientMain.instance.configManager.register(new FastClimbCommand(this, strings[8], null));
    }

    @EventHandler
    public void onUpdate(Event event) {
    	if(!isEnabled()) {
            return;
        }
        if (settings.getValue().equalsIgnoreCase(strings[9]) && mc.field_71439_g.field_70123_F && mc.field_71439_g.func_70617_f_()) {
            event.setY(0.2872 + 0.0D);
            mc.field_71439_g.field_70181_x = 0.0D;
        } else if (settings.getValue().equalsIgnoreCase(strings[10]) && mc.field_71439_g.field_70123_F) {
            double x = 0.0D;
            double z = 0.0D;
            final EnumFacing facing = mc.field_71439_g.func_174811_aO();
            if (facing == EnumFacing.NORTH)
                z = -0.99D;
            if (facing == EnumFacing.EAST)
                x = 0.99D;
            if (facing == EnumFacing.SOUTH)
                z = 0.99D;
            if (facing == EnumFacing.WEST)
                x = -0.99D;
            final BlockPos posBehind = new BlockPos(mc.field_71439_g.field_70165_t + x, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v + z);
            final Block behindBlock = WorldUtils.getBlock(posBehind);
            if (behindBlock instanceof BlockLadder || behindBlock instanceof BlockVine) {
                event.setY(0.5D + 0.0D);
                mc.field_71439_g.field_70181_x = 0.0D;
            }
        } else if (settings.getValue().equalsIgnoreCase(strings[11])) {
            if (collidesWithBlock() && mc.field_71474_y.field_74351_w.func_151470_d()) {
                event.setY(0.5D + 0.0D);
                event.setX(0.0);
                event.setZ(0.0);
                mc.field_71439_g.field_70181_x = 0.0D;
                mc.field_71439_g.field_70159_w = 0.0;
                mc.field_71439_g.field_70179_y = 0.0;
            }
        } else if (settings.getValue().equalsIgnoreCase(strings[12]) && mc.field_71439_g.field_70123_F && mc.field_71439_g.func_70617_f_()) {
            event.setY(0.1649 + 0.0D);
            mc.field_71439_g.field_70181_x = 0.0D;
        } else if (settings.getValue().equalsIgnoreCase(strings[13]) && mc.field_71439_g.field_70123_F && mc.field_71439_g.func_70617_f_()) {
            event.setY(0.1699 + 0.0D);
            mc.field_71439_g.field_70181_x = 0.0D;
        } else if (settings.getValue().equalsIgnoreCase(strings[14]) && mc.field_71439_g.func_70617_f_() && mc.field_71474_y.field_74351_w.func_151470_d()) {
            for (int y = (int)mc.field_71439_g.field_70163_u; y < 256; y += 1) {
                final BlockPos posBehind = new BlockPos(mc.field_71439_g.field_70165_t, y, mc.field_71439_g.field_70161_v);
                if (!(WorldUtils.getBlock(posBehind) instanceof BlockLadder)) {
                    double x = 0.0D;
                    double z = 0.0D;

                    switch (mc.field_71439_g.func_174811_aO()) {
                        case DOWN:
                        case UP:
                            break;
                        case NORTH:
                            z = -1.0D;
                            break;
                        case WEST:
                            x = -1.0D;
                            break;
                        case SOUTH:
                            z = 1.0D;
                            break;
                        case EAST:
                            x = 1.0D;
                            break;
                    }

                    mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t + x, y, mc.field_71439_g.field_70161_v + z);
                    break;
                }
            }
        }
    }

    @EventHandler
    public void onBlockCollision(PositionedBlock positionedBlock) {
        if (isEnabled() && (positionedBlock.getBlock() == Blocks.field_150468_ap || positionedBlock.getBlock() == Blocks.field_150395_bd) && settings.getValue().equalsIgnoreCase(strings[15]) && mc.field_71439_g.func_70617_f_())
            positionedBlock.setBounds(null);
    }

    private boolean collidesWithBlock() {
        for (int x = MathHelper.func_76128_c(mc.field_71439_g.func_174813_aQ().field_72340_a); x < MathHelper.func_76128_c(mc.field_71439_g.func_174813_aQ().field_72336_d) + 1; x++)
            for (int y = MathHelper.func_76128_c(mc.field_71439_g.func_174813_aQ().field_72338_b); y < MathHelper.func_76128_c(mc.field_71439_g.func_174813_aQ().field_72337_e) + 1; y++)
                for (int z = MathHelper.func_76128_c(mc.field_71439_g.func_174813_aQ().field_72339_c); z < MathHelper.func_76128_c(mc.field_71439_g.func_174813_aQ().field_72334_f) + 1; z++) {
                    final Block block = mc.field_71441_e.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
                    if (block != null && (block instanceof BlockLadder || block instanceof BlockVine)) {
                        final AxisAlignedBB boundingBox = block.func_180640_a(mc.field_71441_e, new BlockPos(x, y, z), mc.field_71441_e.func_180495_p(new BlockPos(x, y, z)));
                        if (boundingBox != null &&
                                mc.field_71439_g.func_174813_aQ().func_72326_a(boundingBox))
                            return true;
                    }
                }
        return false;
    }

    @Override
    public String getTag() {
        return this.settings.getValue();
    }

    private static String[] strings;
    private static String[] encodedParts;

    public static void reverseStrings() {
        String[] reversed = new String[strings.length];
        int counter = 0;
        for (int i = strings.length - 1; i >= 0; i--, counter++)
            reversed[counter] = strings[i];
        strings = reversed;
    }

    // Each entry is decoded from two consecutive parts, which are cleared once read.
    private static void decodeStrings() {
        String payload = encodedParts[0];
        encodedParts[0] = null;
        String key = encodedParts[1];
        encodedParts[1] = null;
        strings[15] = decodeWithSum(payload, key);

        payload = encodedParts[2];
        encodedParts[2] = null;
        key = encodedParts[3];
        encodedParts[3] = null;
        strings[14] = xorDecodeString(payload, key);

        payload = encodedParts[4];
        encodedParts[4] = null;
        key = encodedParts[5];
        encodedParts[5] = null;
        strings[13] = xorDecodeCharSequences(payload, key);

        payload = encodedParts[6];
        encodedParts[6] = null;
        key = encodedParts[7];
        encodedParts[7] = null;
        strings[12] = xorDecodeString(payload, key);

        payload = encodedParts[8];
        encodedParts[8] = null;
        key = encodedParts[9];
        encodedParts[9] = null;
        strings[11] = decodeWithSum(payload, key);

        payload = encodedParts[10];
        encodedParts[10] = null;
        key = encodedParts[11];
        encodedParts[11] = null;
        strings[10] = xorDecodeCharSequences(payload, key);

        payload = encodedParts[12];
        encodedParts[12] = null;
        key = encodedParts[13];
        encodedParts[13] = null;
        strings[9] = decodeWithSum(payload, key);

        payload = encodedParts[14];
        encodedParts[14] = null;
        key = encodedParts[15];
        encodedParts[15] = null;
        strings[8] = xorDecodeString(payload, key);

        payload = encodedParts[16];
        encodedParts[16] = null;
        key = encodedParts[17];
        encodedParts[17] = null;
        strings[7] = decodeWithSum(payload, key);

        payload = encodedParts[18];
        encodedParts[18] = null;
        key = encodedParts[19];
        encodedParts[19] = null;
        strings[6] = xorDecodeCharSequences(payload, key);

        payload = encodedParts[20];
        encodedParts[20] = null;
        key = encodedParts[21];
        encodedParts[21] = null;
        strings[5] = decodeWithSum(payload, key);

        payload = encodedParts[22];
        encodedParts[22] = null;
        key = encodedParts[23];
        encodedParts[23] = null;
        strings[4] = xorDecodeCharSequences(payload, key);

        payload = encodedParts[24];
        encodedParts[24] = null;
        key = encodedParts[25];
        encodedParts[25] = null;
        strings[3] = decodeWithSum(payload, key);

        payload = encodedParts[26];
        encodedParts[26] = null;
        key = encodedParts[27];
        encodedParts[27] = null;
        strings[2] = xorDecodeCharSequences(payload, key);

        payload = encodedParts[28];
        encodedParts[28] = null;
        key = encodedParts[29];
        encodedParts[29] = null;
        strings[1] = xorDecodeWithKey(payload, key);

        payload = encodedParts[30];
        encodedParts[30] = null;
        key = encodedParts[31];
        encodedParts[31] = null;
        strings[0] = xorDecodeString(payload, key);
    }

    private static String decodeWithSum(String payload, String checksum) {
        long sum = 0L;
        char[] arrayOfChar1;
        int i = (arrayOfChar1 = checksum.toCharArray()).length;
        int j = 0;
        while (j < i) {
            char key = arrayOfChar1[j];
            sum += key;
            j++;
        }
        sum += checksum.length();
        StringBuilder sb = new StringBuilder();
        char[] arrayOfChar2;
        int k = (arrayOfChar2 = payload.toCharArray()).length;
        int m = 0;
        while (m < k) {
            char v = arrayOfChar2[m];
            sb.append((char) (int) (v - sum - checksum.length()));
            m++;
        }
        return sb.toString();
    }

    static {
        checkIntegrity();
        // The encoded string parts are carried in the class's source file name, separated by U+205F.
        final StackTraceElement element = new Exception().getStackTrace()[0];
        encodedParts = element.getFileName().split("\u205f");
        strings = new String[16];
        decodeStrings();
        reverseStrings();
    }

    // Compares the MD5 of SelfCheck's class file with a fixed value; a mismatch aborts class initialisation.
    private static void checkIntegrity() {
        try {
            try {
                InputStream classInputStream = SelfCheck.class
                        .getResourceAsStream("/" + SelfCheck.class.getName().replace('.', '/') + ".class");
                byte[] buf = new byte[1024];
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                int i;
                do {
                    i = classInputStream.read(buf);
                    if (i > 0)
                        md5.update(buf, 0, i);
                } while (i != -1);
                classInputStream.close();
                byte[] hash = md5.digest();
                String hexHash = DatatypeConverter.printHexBinary(hash);
                if (!hexHash.equals("66811855385899965BD9EFB3B1DDAF57")) {
                    throw new Throwable("AGBY");
                }
            } catch (final Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String xorDecodeString(String encoded, String key) {
        char[] k = key.toCharArray();
        char[] e = encoded.toCharArray();
        char[] result = new char[e.length];
        for (int i = 0; i < e.length; i++)
            result[i] = (char) (e[i] ^ k[i % k.length]);
        return new String(result);
    }

    private static String xorDecodeCharSequences(CharSequence encoded, CharSequence key) {
        char[] k = key.toString().toCharArray();
        char[] e = encoded.toString().toCharArray();
        char[] result = new char[e.length];
        for (int i = 0; i < e.length; i++)
            result[i] = (char) (e[i] ^ k[i % k.length]);
        return new String(result);
    }

    private static String xorDecodeWithKey(String encoded, String key) {
        char[] k = key.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            sb.append((char) (encoded.charAt(i) ^ k[i % k.length]));
        }
        return sb.toString();
    }

}
