package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

@ModuleInfo(name = "Tower", description = "Automatically builds a tower beneath you.", category = ModuleCategory.WORLD, keyBind = 24)
public class TowerModule extends Module3 {

    // Settings
    private final ModuleSettings modeSetting = new ModuleSettings(((decodedStrings[0x0])), new String[]{decodedStrings[0x1], decodedStrings[0x2], decodedStrings[0x3],
            decodedStrings[0x4], decodedStrings[0x5], decodedStrings[0x6],
            decodedStrings[0x7], decodedStrings[0x8], decodedStrings[0x9]}, decodedStrings[0xa]);
    private final BooleanSetting autoSwitchSetting = new BooleanSetting(decodedStrings[0xb], true);
    private final BooleanSetting swingSetting = new BooleanSetting(decodedStrings[0xc], true);

    // Main
    private BlockFacePair targetBlock;
    private final Counter placeTimer = new Counter();
    private final Counter towerTimer = new Counter();
    private boolean timerRaised;
    private int blocksPlaced;
    private double lastY = 0.0;

    public TowerModule() {
        ClientMain.instance.configManager.register(new SettingCommand(this, decodedStrings[0xd], null));
    }

    @EventHandler
    public void onEvent(final UpdateEvent event) {
        if (!isInGame())
            return;

        switch (event.getActionType()) {
            case NORMAL:
                final String mode = modeSetting.getValue();
                placeTimer.increment();
                towerTimer.increment();
                // The last mode's raised game speed ends once that mode no longer runs.
                if (timerRaised) {
                    MinecraftReflection.setTimerFloat(1F);
                    timerRaised = false;
                }

                if (autoSwitchSetting.getValue() ? findBlockSlot() != -1 : (mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemBlock)) {
                    final String lowerMode = mode.toLowerCase();

                    // Resolve the lower-cased mode name to its index among the decoded mode names
                    int modeIndex = -1;
                    switch (lowerMode.hashCode()) {
                        case -1360201941:
                            if (lowerMode.equals(decodedStrings[0x13]))
                                modeIndex = 5;
                            break;

                        case -1068318794:
                            if (lowerMode.equals(decodedStrings[0x10]))
                                modeIndex = 2;
                            break;

                        case -995865464:
                            if (lowerMode.equals(decodedStrings[0x12]))
                                modeIndex = 4;
                            break;

                        case -641826976:
                            if (lowerMode.equals(decodedStrings[0x15]))
                                modeIndex = 7;
                            break;

                        case -436346094:
                            if (lowerMode.equals(decodedStrings[0x14]))
                                modeIndex = 6;
                            break;

                        case -157173582:
                            if (lowerMode.equals(decodedStrings[0x11]))
                                modeIndex = 3;
                            break;

                        case 3273774:
                            if (lowerMode.equals(decodedStrings[0xe]))
                                modeIndex = 0;
                            break;

                        case 3313751:
                            if (lowerMode.equals(decodedStrings[0x16]))
                                modeIndex = 8;
                            break;

                        case 357158274:
                            if (lowerMode.equals(decodedStrings[0xf]))
                                modeIndex = 1;
                            break;
                    }

                    switch (modeIndex) {
                        case 0:
                            if (mc.field_71439_g.field_70122_E) mc.field_71439_g.field_70181_x = (0 + 0.42D);
                            break;

                        case 1:
                            if (mc.field_71439_g.field_70122_E) mc.field_71439_g.field_70181_x = (0 + 0.3681289D);
                            break;

                        case 2:
                            if (mc.field_71439_g.field_70122_E) {
                                mc.field_71439_g.field_70181_x = (0 + 0.42);
                            } else if (mc.field_71439_g.field_70181_x < (0 + 0.1)) {
                                mc.field_71439_g.field_70181_x = (0 + -0.3);
                            }
                            break;

                        case 3:
                            if (mc.field_71439_g.field_70122_E)
                                mc.field_71439_g.field_70181_x = (0 + 0.42);
                            else if (mc.field_71439_g.field_70181_x < (0 + 0.23)) {
                                mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t,
                                        (int) (mc.field_71439_g.field_70163_u),
                                        mc.field_71439_g.field_70161_v);
                            }
                            break;

                        case 4:
                            if (mc.field_71439_g.field_70122_E && placeTimer.isAtLeast(2)) {
                                MinecraftReflection.sendPacket(new C03PacketPlayer.C04PacketPlayerPosition(mc.field_71439_g.field_70165_t,
                                        mc.field_71439_g.field_70163_u + (0 + 0.42),
                                        mc.field_71439_g.field_70161_v, false));

                                MinecraftReflection.sendPacket(new C03PacketPlayer.C04PacketPlayerPosition(mc.field_71439_g.field_70165_t,
                                        mc.field_71439_g.field_70163_u + (0 + 0.753),
                                        mc.field_71439_g.field_70161_v, false));

                                mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t,
                                        mc.field_71439_g.field_70163_u + 1,
                                        mc.field_71439_g.field_70161_v);

                                placeTimer.reset();
                            }
                            break;

                        case 5:
                            if (mc.field_71439_g.field_70122_E && towerTimer.isAtLeast(4)) {
                                mc.field_71439_g.func_70634_a(mc.field_71439_g.field_70165_t,
                                        mc.field_71439_g.field_70163_u + (1 + 0.07000000000000006),
                                        mc.field_71439_g.field_70161_v);
                                blocksPlaced += 1;

                                if (blocksPlaced > 4) {
                                    towerTimer.reset();
                                    blocksPlaced = 0;
                                }
                            }
                            break;

                        case 6:
                            if (mc.field_71439_g.field_70122_E) {
                                lastY = mc.field_71439_g.field_70163_u;
                                mc.field_71439_g.field_70181_x = (0 + 0.41999998688697815D);
                            }
                            if (mc.field_71439_g.field_70163_u > lastY + (0 + 0.79)) {
                                mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t,
                                        (int) mc.field_71439_g.field_70163_u,
                                        mc.field_71439_g.field_70161_v);
                                mc.field_71439_g.field_70181_x = (0 + 0.41999998688697815D);
                                lastY = mc.field_71439_g.field_70163_u;
                            }
                            break;

                        case 7:
                            if (mc.field_71439_g.field_70122_E) {
                                lastY = mc.field_71439_g.field_70163_u;
                                mc.field_71439_g.field_70181_x = (0 + 0.41999998688697815D);
                            }
                            if (mc.field_71439_g.field_70163_u > lastY + (0 + 0.9)) {
                                mc.field_71439_g.func_70107_b(mc.field_71439_g.field_70165_t,
                                        (int) mc.field_71439_g.field_70163_u,
                                        mc.field_71439_g.field_70161_v);
                                mc.field_71439_g.field_70181_x = (0 + 0.41999998688697815D);
                                lastY = mc.field_71439_g.field_70163_u;
                            }
                            break;

                        case 8:
                            if (mc.field_71439_g.field_70122_E)
                                mc.field_71439_g.field_70181_x = (0 + 0.4001D);

                            MinecraftReflection.setTimerFloat(1F);
                            if (mc.field_71439_g.field_70181_x < (0 + 0.0D)) {
                                mc.field_71439_g.field_70181_x -= (0 + 9.45E-06);
                                MinecraftReflection.setTimerFloat(1.6F);
                                timerRaised = true;
                            }
                            break;
                    }

                    BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t,
                            mc.field_71439_g.field_70163_u - 1,
                            mc.field_71439_g.field_70161_v);

                    if (mc.field_71441_e.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a) {
                        targetBlock = findPlaceTarget(pos);
                        if (targetBlock != null)
                            RotationUtils.faceBlock(pos);
                    }
                }
                break;

            case POST:
                if (targetBlock == null)
                    return;

                int slot = Integer.MAX_VALUE;
                ItemStack heldStack = mc.field_71439_g.func_70694_bm();

                if (mc.field_71439_g.func_70694_bm() == null || !(mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemBlock)) {
                    if (!autoSwitchSetting.getValue())
                        return;
                    else {
                        slot = findBlockSlot();

                        if (slot == -1)
                            return;

                        // Container slots 36-44 are the hotbar slots 0-8
                        MinecraftReflection.sendPacket(new C09PacketHeldItemChange(slot - 36));
                        heldStack = mc.field_71439_g.field_71069_bz.func_75139_a(slot).func_75211_c();
                    }
                }

                if (mc.field_71442_b.func_178890_a(mc.field_71439_g,
                        mc.field_71441_e, heldStack,
                        targetBlock.getPos(), targetBlock.getFacing(), new Vec3(targetBlock.getPos().func_177958_n(), targetBlock.getPos().func_177956_o(), targetBlock.getPos().func_177952_p()))) {
                    if (swingSetting.getValue())
                        mc.field_71439_g.func_71038_i();
                    else
                        MinecraftReflection.sendPacket(new C0APacketAnimation());
                }

                targetBlock = null;

                if (slot != Integer.MAX_VALUE)
                    MinecraftReflection.sendPacket(new C09PacketHeldItemChange(mc.field_71439_g.field_71071_by.field_70461_c));
                break;
        }
    }

    @Override
    public void onDisable() {
        MinecraftReflection.setTimerFloat(1F);
    }

    private BlockFacePair findPlaceTarget(final BlockPos pos) {
        if (WorldUtils.isValidPos(pos.func_177982_a(0, -(0 + 0 + 0) - 1, 0)))
            return new BlockFacePair(pos.func_177982_a(0, -(0 + 0 + 0) - 1, 0), EnumFacing.UP);

        if (WorldUtils.isValidPos(pos.func_177982_a(-(0 + 0 + 0) - 1, 0, 0)))
            return new BlockFacePair(pos.func_177982_a(-(0 + 0 + 0) - 1, 0, 0), EnumFacing.EAST);

        if (WorldUtils.isValidPos(pos.func_177982_a(-(0 + 0 - 1), 0, 0)))
            return new BlockFacePair(pos.func_177982_a(-(0 + 0 - 1), 0, 0), EnumFacing.WEST);

        if (WorldUtils.isValidPos(pos.func_177982_a(0, 0, -(0 + 0 + 0) - 1)))
            return new BlockFacePair(pos.func_177982_a(0, 0, -(0 + 0 + 0) - 1), EnumFacing.SOUTH);

        if (WorldUtils.isValidPos(pos.func_177982_a(0, 0, 1)))
            return new BlockFacePair(pos.func_177982_a(0, 0, 1), EnumFacing.NORTH);

        return null;
    }

    private int findBlockSlot() {
        for (int i = 36; i < 45; i++) {
            final ItemStack stack = mc.field_71439_g.field_71069_bz.func_75139_a(i).func_75211_c();
            if (stack != null && stack.func_77973_b() instanceof ItemBlock)
                return i;
        }
        return -1;
    }

    @Override
    public String getTag() {
        return modeSetting.getValue();
    }

    //Setting Getters
    static ModuleSettings getModeSetting(final TowerModule tower) {
        return tower.modeSetting;
    }

    static BooleanSetting getAutoSwitchSetting(final TowerModule tower) {
        return tower.autoSwitchSetting;
    }

    static BooleanSetting getSwingSetting(final TowerModule tower) {
        return tower.swingSetting;
    }

    private static String[] decodedStrings;
    private static String[] encodedStrings;

    static {
        verifyIntegrity();
        // The encoded string table is carried in the compiled source file name
        encodedStrings = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        decodedStrings = new String[23];
        initEncodedStrings();
        reverseDecodedStrings();
    }

    private static void initEncodedStrings() {
        decodedStrings[22] = xorDecode(encodedStrings[0], encodedStrings[1]);
        encodedStrings[0] = null;
        encodedStrings[1] = null;
        decodedStrings[21] = xorDecodeChars(encodedStrings[2], encodedStrings[3]);
        encodedStrings[2] = null;
        encodedStrings[3] = null;
        decodedStrings[20] = xorDecodeChars(encodedStrings[4], encodedStrings[5]);
        encodedStrings[4] = null;
        encodedStrings[5] = null;
        decodedStrings[19] = xorDecode(encodedStrings[6], encodedStrings[7]);
        encodedStrings[6] = null;
        encodedStrings[7] = null;
        decodedStrings[18] = xorDecodeChars(encodedStrings[8], encodedStrings[9]);
        encodedStrings[8] = null;
        encodedStrings[9] = null;
        decodedStrings[17] = xorDecode(encodedStrings[10], encodedStrings[11]);
        encodedStrings[10] = null;
        encodedStrings[11] = null;
        decodedStrings[16] = xorDecodeChars(encodedStrings[12], encodedStrings[13]);
        encodedStrings[12] = null;
        encodedStrings[13] = null;
        decodedStrings[15] = xorDecode(encodedStrings[14], encodedStrings[15]);
        encodedStrings[14] = null;
        encodedStrings[15] = null;
        decodedStrings[14] = xorDecode(encodedStrings[16], encodedStrings[17]);
        encodedStrings[16] = null;
        encodedStrings[17] = null;
        decodedStrings[13] = xorDecodeChars(encodedStrings[18], encodedStrings[19]);
        encodedStrings[18] = null;
        encodedStrings[19] = null;
        decodedStrings[12] = xorDecode(encodedStrings[20], encodedStrings[21]);
        encodedStrings[20] = null;
        encodedStrings[21] = null;
        decodedStrings[11] = shiftDecode(encodedStrings[22], encodedStrings[23]);
        encodedStrings[22] = null;
        encodedStrings[23] = null;
        decodedStrings[10] = xorDecode(encodedStrings[24], encodedStrings[25]);
        encodedStrings[24] = null;
        encodedStrings[25] = null;
        decodedStrings[9] = xorDecodeSequence(encodedStrings[26], encodedStrings[27]);
        encodedStrings[26] = null;
        encodedStrings[27] = null;
        decodedStrings[8] = xorDecodeChars(encodedStrings[28], encodedStrings[29]);
        encodedStrings[28] = null;
        encodedStrings[29] = null;
        decodedStrings[7] = xorDecode(encodedStrings[30], encodedStrings[31]);
        encodedStrings[30] = null;
        encodedStrings[31] = null;
        decodedStrings[6] = shiftDecode(encodedStrings[32], encodedStrings[33]);
        encodedStrings[32] = null;
        encodedStrings[33] = null;
        decodedStrings[5] = xorDecodeChars(encodedStrings[34], encodedStrings[35]);
        encodedStrings[34] = null;
        encodedStrings[35] = null;
        decodedStrings[4] = xorDecode(encodedStrings[36], encodedStrings[37]);
        encodedStrings[36] = null;
        encodedStrings[37] = null;
        decodedStrings[3] = xorDecodeChars(encodedStrings[38], encodedStrings[39]);
        encodedStrings[38] = null;
        encodedStrings[39] = null;
        decodedStrings[2] = shiftDecode(encodedStrings[40], encodedStrings[41]);
        encodedStrings[40] = null;
        encodedStrings[41] = null;
        decodedStrings[1] = xorDecodeSequence(encodedStrings[42], encodedStrings[43]);
        encodedStrings[42] = null;
        encodedStrings[43] = null;
        decodedStrings[0] = xorDecodeChars(encodedStrings[44], encodedStrings[45]);
        encodedStrings[44] = null;
        encodedStrings[45] = null;
    }

    private static String xorDecode(String str, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            char k = keyChars[i % keyChars.length];
            result.append((char) (c ^ k));
        }
        return result.toString();
    }

    private static String xorDecodeChars(String str, String key) {
        char[] strChars = str.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] resultChars = new char[strChars.length];
        for (int i = 0; i < strChars.length; i++) {
            resultChars[i] = (char) (strChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(resultChars);
    }

    private static String shiftDecode(String str, String key) {
        long offset = 0;
        for (char c : key.toCharArray()) {
            offset += c;
        }
        offset += key.length();
        StringBuilder result = new StringBuilder();
        for (char c : str.toCharArray()) {
            result.append((char) (c - offset - key.length()));
        }
        return result.toString();
    }

    private static String xorDecodeSequence(CharSequence cs1, CharSequence cs2) {
        char[] chars1 = cs1.toString().toCharArray();
        char[] chars2 = cs2.toString().toCharArray();
        char[] resultChars = new char[chars1.length];
        for (int i = 0; i < chars1.length; i++) {
            resultChars[i] = (char) (chars1[i] ^ chars2[i % chars2.length]);
        }
        return new String(resultChars);
    }

    public static void reverseDecodedStrings() {
        String[] reversed = new String[decodedStrings.length];
        int j = 0;
        for (int i = decodedStrings.length - 1; i >= 0; i--) {
            reversed[j++] = decodedStrings[i];
        }
        decodedStrings = reversed;
    }

    private static void verifyIntegrity() {
        try {
            try {
                final InputStream inputStream = ChecksumTarget4.class.getResourceAsStream("/" + ChecksumTarget4.class.getName().replace('.', '/') + ".class");
                final int bufferSize = 1024;
                final byte[] buffer = new byte[bufferSize];
                final MessageDigest digest = MessageDigest.getInstance("MD5");

                int read;
                do {
                    read = inputStream.read(buffer);
                    if (read > 0)
                        digest.update(buffer, 0, read);
                } while (read != -1);
                inputStream.close();

                final byte[] hash = digest.digest();
                final String hexString = DatatypeConverter.printHexBinary(hash);

                if (!hexString.equals("BCCF993443633949B8708F714746F5C1"))
                    throw new Throwable("jmDah");

            } catch (final Exception e) {
                e.printStackTrace();
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
