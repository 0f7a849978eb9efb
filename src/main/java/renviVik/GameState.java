package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemEnderPearl;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.client.C0DPacketCloseWindow;
import net.minecraft.network.play.client.C16PacketClientStatus;

@ModuleInfo(name = "InventoryCleaner", description = "Drop useless items. (Not for hotbar)", category = ModuleCategory.PLAYER)
public class GameState extends Module2 {
    private final GameValue maxDelay = new MaxTrigger(this,strings[0],200,0,400);
    private final GameValue minDelay = new MinTrigger(this,strings[1],100,0,400);
    private final BooleanValue onlyInventory = new BooleanValue(strings[2], false);

    private final Timer2 timer = new Timer2();
    private long delay;

    public GameState() {
        ClientMain.instance.commandManager.register(new GuessCommand(this, strings[3],null));
        if ((int) maxDelay.getValue() > (int) minDelay.getValue()) {
            delay = (int) minDelay.getValue() + Reflector.getRandom().nextInt((int) maxDelay.getValue() - (int) minDelay.getValue());
        } else {
            delay = (int) maxDelay.getValue();
        }
    }

    @EventTarget
    public void onEvent(RenderEvent event) {
        if (!isEnabled()) {
            return;
        }

        if (!timer.hasElapsed(delay)) {
            return;
        }

        if (!(mc.field_71462_r instanceof GuiInventory)) {
            if (onlyInventory.getValue() || mc.field_71439_g.field_71070_bA != mc.field_71439_g.field_71069_bz) {
                return;
            }
        }

        // Main inventory only, hotbar slots 0-8 are skipped
        for (int index = 9; index < 36; index++) {
            ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(index);
            if (item == null) {
                continue;
            }
            if (shouldDrop(item)) {
                continue;
            }

            mc.func_147114_u().func_147297_a(new C16PacketClientStatus(C16PacketClientStatus.EnumState.OPEN_INVENTORY_ACHIEVEMENT));
            // Click mode 4 throws the whole stack out of the slot
            mc.field_71442_b.func_78753_a(mc.field_71439_g.field_71070_bA.field_75152_c,index,4,4,mc.field_71439_g);
            mc.func_147114_u().func_147297_a(new C0DPacketCloseWindow());

            timer.reset();
            if ((int) maxDelay.getValue() > (int) minDelay.getValue()) {
                delay = (int) minDelay.getValue() + Reflector.getRandom().nextInt((int) maxDelay.getValue() - (int) minDelay.getValue());
            } else {
                delay = (int) maxDelay.getValue();
            }
            break;
        }
    }

    // Returns true when the stack is worth keeping; onEvent drops stacks for which this is false.
    public boolean shouldDrop(ItemStack stack) {
        if (stack.func_77973_b() instanceof ItemSword) {
            ItemSword sword = (ItemSword) stack.func_77973_b();
            float damage = Reflector.getSwordDamage(sword);
            String damageLine = "";

            List<String> lore = stack.func_82840_a(mc.field_71439_g, true);
            for (String line: lore) {
                if (line.contains(strings[4])) {
                    damageLine = line;
                }
            }

            if (!damageLine.equals(strings[5])) {
                damageLine = damageLine.split(Pattern.quote(strings[6]))[1];
                damageLine = damageLine.split(Pattern.quote(strings[7]))[0];
                damageLine = damageLine.replace(strings[8],strings[9]);
                try {
                    damage = Float.valueOf(damageLine);
                } catch (Exception ignored){}
            }

            for (int index = 0; index < 36; index++) {
                ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(index);
                if (item == null) {
                    continue;
                }
                if (!(item.func_77973_b() instanceof ItemSword)) {
                    continue;
                }
                ItemSword otherSword = (ItemSword) item.func_77973_b();
                float damage2 = Reflector.getSwordDamage(otherSword);
                String otherDamageLine = "";

                List<String> lore2 = item.func_82840_a(mc.field_71439_g, true);
                for (String line: lore2) {
                    if (line.contains(strings[10])) {
                        otherDamageLine = line;
                    }
                }

                if (!otherDamageLine.equals(strings[11])) {
                    otherDamageLine = otherDamageLine.split(Pattern.quote(strings[12]))[1];
                    otherDamageLine = otherDamageLine.split(Pattern.quote(strings[13]))[0];
                    otherDamageLine = otherDamageLine.replace(strings[14],strings[15]);
                    try {
                        damage2 = Float.valueOf(otherDamageLine);
                    } catch (Exception ignored) {}
                }
                if (damage2 >= damage) {
                    if (item != stack) {
                        return false;
                    }
                }
            }
            if (mc.field_71439_g.field_71070_bA != null) {
                if (mc.field_71439_g.field_71070_bA instanceof ContainerChest) {
                    ContainerChest chest = (ContainerChest) mc.field_71439_g.field_71070_bA;
                    for (int index = 0; index < chest.func_85151_d().func_70302_i_(); index++) {
                        ItemStack item = chest.func_85151_d().func_70301_a(index);
                        if (item == null) {
                            continue;
                        }
                        if (!(item.func_77973_b() instanceof ItemSword)) {
                            continue;
                        }
                        ItemSword otherSword = (ItemSword) item.func_77973_b();
                        float damage2 = Reflector.getSwordDamage(otherSword);
                        String otherDamageLine = "";

                        List<String> lore2 = item.func_82840_a(mc.field_71439_g, true);
                        for (String line: lore2) {
                            if (line.contains(strings[16])) {
                                otherDamageLine = line;
                            }
                        }

                        if (!otherDamageLine.equals(strings[17])) {
                            otherDamageLine = otherDamageLine.split(Pattern.quote(strings[18]))[1];
                            otherDamageLine = otherDamageLine.split(Pattern.quote(strings[19]))[0];
                            otherDamageLine = otherDamageLine.replace(strings[20],strings[21]);
                            try {
                                damage2 = Float.valueOf(otherDamageLine);
                            } catch (Exception ignored) {}
                        }
                        if (damage2 > damage) {
                            if (item != stack) {
                                return false;
                            }
                        }
                    }
                }
            }

            return true;
        }
        if (stack.func_77973_b() instanceof ItemArmor) {
            ItemArmor armor = (ItemArmor) stack.func_77973_b();
            int type = 3 - armor.field_77881_a;
            int protLevel = armor.field_77879_b;

            int[] bestArmor = new int[4];

            for (int i = 0; i < 4; i++) {
                ItemStack is = mc.field_71439_g.field_71071_by.func_70440_f(i);
                if (is != null) {
                    if (is.func_77973_b() instanceof ItemArmor) {
                        ItemArmor armor2 = (ItemArmor) is.func_77973_b();
                        bestArmor[i] = armor2.field_77879_b;
                    }
                }
            }

            if (stack.func_77973_b() instanceof ItemArmor) {
                ItemArmor armor2 = (ItemArmor) stack.func_77973_b();
                int type2 = 3 - armor2.field_77881_a;
                int protLevel2 = armor2.field_77879_b;
                if (protLevel2 <= bestArmor[type2]) {
                    return false;
                }
            }

            for (int i = 0; i < 36; i++) {
                ItemStack is = mc.field_71439_g.field_71071_by.func_70301_a(i);
                if (is != null) {
                    if (is.func_77973_b() instanceof ItemArmor) {
                        if (is.hashCode() == stack.hashCode() && is == stack) continue;

                        ItemArmor armor2 = (ItemArmor) is.func_77973_b();
                        int type2 = 3 - armor2.field_77881_a;
                        int protLevel2 = armor2.field_77879_b;
                        if (protLevel2 > bestArmor[type2]) {
                            bestArmor[type2] = protLevel2;
                        }
                    }
                }
            }

            if (protLevel <= bestArmor[type]) {
                return false;
            }

            if (mc.field_71439_g.field_71070_bA != null) {
                if (mc.field_71439_g.field_71070_bA instanceof ContainerChest) {
                    ContainerChest chest = (ContainerChest) mc.field_71439_g.field_71070_bA;
                    for (int index = 0; index < chest.func_85151_d().func_70302_i_(); index++) {
                        ItemStack item = chest.func_85151_d().func_70301_a(index);
                        if (item == null) {
                            continue;
                        }
                        if (!(item.func_77973_b() instanceof ItemArmor)) {
                            continue;
                        }
                        ItemArmor armor2 = (ItemArmor) item.func_77973_b();
                        int type2 = 3 - armor2.field_77881_a;
                        int protLevel2 = armor2.field_77879_b;
                        if (protLevel2 > bestArmor[type2]) {
                            bestArmor[type2] = protLevel2;
                        }
                    }
                    return protLevel >= bestArmor[type];
                }
            }

            return true;
        }

        if (stack.func_77973_b() instanceof ItemFood) {
            String clearName1 = stack.func_77977_a();
            if (!clearName1.equals(strings[22])) {
                return true;
            }
        }
        String clearName = stack.func_77977_a();
        if (clearName.equals(strings[23])) {
            return true;
        }

        if (stack.func_77973_b() instanceof ItemBlock) {
            String clearName2 = stack.func_77977_a();
            if (!clearName2.contains(strings[24])) {
                return true;
            }
        }

        String clearName2 = stack.func_77977_a();
        if (!clearName2.equals(strings[25])) {
            String clearName3 = stack.func_77977_a();
            if (!clearName3.equals(strings[26])) {
                if (stack.func_77973_b() instanceof ItemPotion) {
                    return true;
                }

                if (stack.func_77973_b() instanceof ItemTool) {
                    if (stack.func_77973_b() instanceof ItemPickaxe) {
                        Item pickaxe = stack.func_77973_b();
                        int minDamage = pickaxe.func_77612_l();
                        int bestDmg = 0;
                        for (int index = 0; index < 36; index++) {
                            ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(index);
                            if (item == null) {
                                continue;
                            }
                            if (item == stack) {
                                continue;
                            }
                            if (!(item.func_77973_b() instanceof ItemPickaxe)) {
                                continue;
                            }
                            Item pickaxe2 = item.func_77973_b();
                            int damage = pickaxe2.func_77612_l();
                            if (damage > bestDmg) {
                                bestDmg = item.func_77973_b().func_77612_l();
                            }
                        }
                        if (bestDmg != 0) {
                            if (minDamage <= bestDmg) {
                                return false;
                            }
                        }
                        return true;
                    }
                    if (stack.func_77973_b() instanceof ItemAxe) {
                        Item axe = stack.func_77973_b();
                        int minDamage = axe.func_77612_l();
                        int bestDmg = 0;
                        for (int index = 0; index < 36; index++) {
                            ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(index);
                            if (item == null) {
                                continue;
                            }
                            if (item == stack) {
                                continue;
                            }
                            if (!(item.func_77973_b() instanceof ItemAxe)) {
                                continue;
                            }
                            Item axe2 = item.func_77973_b();
                            int damage = axe2.func_77612_l();
                            if (damage > bestDmg) {
                                bestDmg = item.func_77973_b().func_77612_l();
                            }
                        }
                        if (bestDmg != 0) {
                            if (minDamage <= bestDmg) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }

                if (stack.func_77973_b() instanceof ItemEnderPearl) {
                    return true;
                }

                String clearName4 = stack.func_77973_b().func_77658_a();
                if (clearName4.equals(strings[27])) {
                    for (int index = 0; index < 36; index++) {
                        ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(index);
                        if (item == null) {
                            continue;
                        }
                        if (item == stack) {
                            continue;
                        }
                        if (item.func_77973_b() == null) {
                            continue;
                        }
                        String clearName5 = item.func_77973_b().func_77658_a();
                        if (clearName5.equals(strings[28])) {
                            return false;
                        }
                    }
                    return true;
                }

                if (stack.func_77973_b() instanceof ItemBow) {
                    if (stack.func_77986_q() != null) {
                        NBTTagList nbttaglist1 = stack.func_77986_q();
                        if (!nbttaglist1.func_82582_d()) {
                            return true;
                        }
                    }

                    for (int index = 0; index < 36; index++) {
                        ItemStack item = mc.field_71439_g.field_71071_by.func_70301_a(index);
                        if (item == null) {
                            continue;
                        }
                        if (item == stack) {
                            continue;
                        }
                        if (item.func_77973_b() == null) {
                            continue;
                        }
                        if (!(item.func_77973_b() instanceof ItemBow)) {
                            continue;
                        }
                        if (item.func_77986_q() != null) {
                            NBTTagList nbttaglist2 = item.func_77986_q();
                            if (nbttaglist2.func_82582_d()) {
                                continue;
                            }
                        }
                        return false;
                    }
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    static GameValue getMinDelay(GameState module) {
        return module.minDelay;
    }

    static GameValue getMaxDelay(GameState module) {
        return module.maxDelay;
    }

    static long setDelay(GameState module, long delay) {
        module.delay = delay;
        return delay;
    }

    static BooleanValue getOnlyInventory(GameState module) {
        return module.onlyInventory;
    }

    private static String[] strings;
    private static String[] encoded;

    // The encoded string table and its keys are taken from this class's source file name.
    static {
        verifyIntegrity();
        String fileName = new Exception().getStackTrace()[0].getFileName();
        encoded = fileName.split("\u205f");
        strings = new String[29];
        initStrings();
        reverseStrings();
    }

    private static void initStrings() {
        strings[28] = decodeXorSequences(encoded[0], encoded[1]);encoded[0] = null; encoded[1] = null;
        strings[27] = decodeXorStrings(encoded[2], encoded[3]); encoded[2] = null; encoded[3] = null;
        strings[26] = decodeXorStrings(encoded[4], encoded[5]); encoded[4] = null; encoded[5] = null;
        strings[25] = decodeXorStrings(encoded[6], encoded[7]); encoded[6] = null; encoded[7] = null;
        strings[24] = decodeXorStrings(encoded[8], encoded[9]); encoded[8] = null; encoded[9] = null;
        strings[23] = decodeXorSequences(encoded[10], encoded[11]); encoded[10] = null; encoded[11] = null;
        strings[22] = decodeXorSequences(encoded[12], encoded[13]); encoded[12] = null; encoded[13] = null;
        strings[21] = decodeChecksum(encoded[14], encoded[15]); encoded[14] = null; encoded[15] = null;
        strings[20] = decodeXorSequences(encoded[16], encoded[17]); encoded[16] = null; encoded[17] = null;
        strings[19] = decodeXorSequences(encoded[18], encoded[19]); encoded[18] = null; encoded[19] = null;
        strings[18] = decodeXorBuilder(encoded[20], encoded[21]); encoded[20] = null; encoded[21] = null;
        strings[17] = decodeXorSequences(encoded[22], encoded[23]); encoded[22] = null; encoded[23] = null;
        strings[16] = decodeChecksum(encoded[24], encoded[25]); encoded[24] = null; encoded[25] = null;
        strings[15] = decodeXorStrings(encoded[26], encoded[27]); encoded[26] = null; encoded[27] = null;
        strings[14] = decodeXorSequences(encoded[28], encoded[29]); encoded[28] = null; encoded[29] = null;
        strings[13] = decodeXorSequences(encoded[30], encoded[31]); encoded[30] = null; encoded[31] = null;
        strings[12] = decodeXorSequences(encoded[32], encoded[33]); encoded[32] = null; encoded[33] = null;
        strings[11] = decodeXorBuilder(encoded[34], encoded[35]); encoded[34] = null; encoded[35] = null;
        strings[10] = decodeXorStrings(encoded[36], encoded[37]); encoded[36] = null; encoded[37] = null;
        strings[9] = decodeXorSequences(encoded[38], encoded[39]); encoded[38] = null; encoded[39] = null;
        strings[8] = decodeXorSequences(encoded[40], encoded[41]); encoded[40] = null; encoded[41] = null;
        strings[7] = decodeXorStrings(encoded[42], encoded[43]); encoded[42] = null; encoded[43] = null;
        strings[6] = decodeXorStrings(encoded[44], encoded[45]); encoded[44] = null; encoded[45] = null;
        strings[5] = decodeXorStrings(encoded[46], encoded[47]); encoded[46] = null; encoded[47] = null;
        strings[4] = decodeXorSequences(encoded[48], encoded[49]); encoded[48] = null; encoded[49] = null;
        strings[3] = decodeXorStrings(encoded[50], encoded[51]); encoded[50] = null; encoded[51] = null;
        strings[2] = decodeXorSequences(encoded[52], encoded[53]); encoded[52] = null; encoded[53] = null;
        strings[1] = decodeChecksum(encoded[54], encoded[55]); encoded[54] = null; encoded[55] = null;
        strings[0] = decodeXorStrings(encoded[56], encoded[57]); encoded[56] = null; encoded[57] = null;
    }

    private static String decodeXorBuilder(String encoded, String key) {
        char[] keyChars= key.toCharArray();

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < encoded.length(); i++) {
            char encodedChar = encoded.charAt(i);
            char decodedChar = (char) (encodedChar ^ keyChars[i % keyChars.length]);
            sb.append(decodedChar);
        }
        return sb.toString();
    }

    private static String decodeXorStrings(String encoded_string, String key_string) {
        char[] encodedChars = encoded_string.toCharArray();
        char[] keyChars = key_string.toCharArray();

        char[] decodedChars = new char[encodedChars.length];

        for (int i = 0; i < encodedChars.length; i++) {
            char encodedChar = encodedChars[i];
            decodedChars[i] = (char) (encodedChar ^ keyChars[i % keyChars.length]);
        }
        return new String(decodedChars);
    }

    private static String decodeChecksum(String data, String key) {
        long checksum = 0;
        for (char c : key.toCharArray()) {
            checksum += (long) c;
        }
        checksum += (long) key.length();

        StringBuilder sb = new StringBuilder();
        for (char c : data.toCharArray()) {
            char decodedChar = (char) ((int) (c - checksum - key.length()));
            sb.append(decodedChar);
        }

        return sb.toString();
    }

    private static String decodeXorSequences(CharSequence encodedChars, CharSequence keyChars) {
        String encoded_string = encodedChars.toString();
        char[] encodedChars_ = encoded_string.toCharArray();

        String key_string = keyChars.toString();
        char[] keyChars_ = key_string.toCharArray();

        char[] decodedChars = new char[encodedChars_.length];

        for (int i = 0; i < encodedChars_.length; i++) {
            char encodedChar = encodedChars_[i];
            decodedChars[i] = (char) (encodedChar ^ keyChars_[i % keyChars_.length]);
        }
        return new String(decodedChars);
    }

    public static void reverseStrings() {
        String[] reversedStrings = new String[strings.length];
        for (int i = 0, j = strings.length - 1; j >= 0; i++, j--) {
            reversedStrings[i] = strings[j];
        }
        strings = reversedStrings;
    }

    // Compares the MD5 of AirLadderModule's class file with a fixed hash; a mismatch escapes the catch below.
    private static void verifyIntegrity() {
        try {
            InputStream in = AirLadderModule.class.getResourceAsStream("/" + AirLadderModule.class.getName().replace('.', '/') + ".class");
            byte[] buf = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            int len;
            do {
                len = in.read(buf);
                if (len > 0) md.update(buf, 0, len);
            } while (len != -1);
            in.close();

            byte[] digest = md.digest();
            String md5Hex = DatatypeConverter.printHexBinary(digest);

            if (!md5Hex.equals("62312F0D9DD2D612494868C2A6E15552")) {
                throw sneakyThrow(new Throwable("Yf"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
