package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Keyboard;

@ModuleInfo(name = "FarmKingBot", description = "Allows you to play FarmKing while your are afk.", category = ModuleCategory.PLAYER)
public class FarmKingModule extends Module {

    @EventHandler
    public void onUpdate(final ClassIntegrityVerifier event) {
        if (!isEnabled()) return;

        // Automatically click matching item frames
        BlockPos targetBlock = null;
        for (final Entity entity : mc.field_71441_e.field_72996_f) {
            if (entity instanceof EntityItemFrame) {
                final EntityItemFrame itemFrame = (EntityItemFrame) entity;
                if (itemFrame.func_82335_i() != null && itemFrame.func_82335_i().func_77973_b() != null) {
                    final ItemStack itemStack = itemFrame.func_82335_i();
                    final Item item = itemStack.func_77973_b();
                    if (item.func_77658_a().equals(decodedStrings[0]) && itemStack.func_77952_i() == 5) {
                        targetBlock = entity.func_180425_c();
                        if (mc.field_71439_g.func_70068_e(entity) <= 21.399999618530273) {
                            MinecraftReflection.sendPacket(new C02PacketUseEntity(entity, C02PacketUseEntity.Action.INTERACT));
                        }
                    }
                }
            }
        }

        // Automatically find and break tall grass
        if (targetBlock == null) {
            int radius = 40;
            for (int x = -radius; x < radius && targetBlock == null; ++x) {
                for (int y = radius; y > -radius && targetBlock == null; --y) {
                    for (int z = -radius; z < radius; ++z) {
                        final BlockPos blockPos = new BlockPos((int) mc.field_71439_g.field_70165_t + x, (int) mc.field_71439_g.field_70163_u + y, (int) mc.field_71439_g.field_70161_v + z);
                        final Block block = mc.field_71441_e.func_180495_p(blockPos).func_177230_c();
                        if (block instanceof BlockTallGrass) {
                            targetBlock = blockPos;
                            if (mc.field_71439_g.func_174818_b(blockPos) <= 21.399999618530273) {
                                mc.field_71439_g.func_71038_i();
                                mc.field_71442_b.func_180511_b(blockPos, EnumFacing.DOWN);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Automatically walk to target block
        if (targetBlock != null) {
            final double diffX = targetBlock.func_177958_n() + 0.5 - MinecraftReflection.getPlayer().field_70165_t;
            final double diffY = targetBlock.func_177956_o() + 0.5 - (MinecraftReflection.getPlayer().func_174813_aQ().field_72338_b + MinecraftReflection.getPlayer().func_70047_e());
            final double diffZ = targetBlock.func_177952_p() + 0.5 - MinecraftReflection.getPlayer().field_70161_v;
            final double dist = MathHelper.func_76133_a(diffX * diffX + diffZ * diffZ);
            final float yaw = (float) (Math.atan2(diffZ, diffX) * 180.0 / 3.141592653589793) - 90.0f;
            final float pitch = (float) (-(Math.atan2(diffY, dist) * 180.0 / 3.141592653589793));
            mc.field_71439_g.field_70177_z = MinecraftReflection.getPlayer().field_70177_z + MathHelper.func_76142_g(yaw - MinecraftReflection.getPlayer().field_70177_z);
            mc.field_71439_g.field_70125_A = MinecraftReflection.getPlayer().field_70125_A + MathHelper.func_76142_g(pitch - MinecraftReflection.getPlayer().field_70125_A);
            if (mc.field_71439_g.field_70123_F && mc.field_71439_g.field_70122_E) {
                mc.field_71439_g.func_70664_aZ();
            }
            MinecraftReflection.setKeyBindState(mc.field_71474_y.field_74351_w, true);
        } else MinecraftReflection.setKeyBindState(mc.field_71474_y.field_74351_w, false);
    }

    @Override
    public void onDisable() {
        if (!Keyboard.isKeyDown(mc.field_71474_y.field_74351_w.func_151463_i())) MinecraftReflection.setKeyBindState(mc.field_71474_y.field_74351_w, false);
        super.onDisable();
    }

    private static void decodeStrings() {
        final String[] decValues = decodedStrings;
        final String s = fileNameParts[0];
        fileNameParts[0] = null;
        final String mKey = fileNameParts[1];
        fileNameParts[1] = null;
        decValues[0] = decodeString(s, mKey);
    }

    private static String decodeString(String str, String mKey) {
        long decKey = 0L;
        for (final char key : mKey.toCharArray()) {
            decKey += key;
        }
        decKey += mKey.length();
        final StringBuilder decoded = new StringBuilder();
        for (final char aChar : str.toCharArray()) {
            final char decChar = (char) (aChar - decKey - mKey.length());
            decoded.append(decChar);
        }
        String ret = decoded.toString();
        str = null;
        mKey = null;
        return ret;
    }

    public static void reverseDecodedStrings() {
        final String[] copy = new String[decodedStrings.length];
        for (int i = 0, to = 1, length = decodedStrings.length - to, mo = length; i <= mo; ++i) {
            copy[i] = decodedStrings[length];
            --length;
        }
        decodedStrings = copy;
    }

    private static void checkIntegrity() {
        try {
            final InputStream inStream = GuiHashCracker.class.getResourceAsStream("/" + GuiHashCracker.class.getName().replace('.', '/') + ".class");
            final byte[] buffer = new byte[1024];
            int read;
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            do {
                read = inStream.read(buffer);
                if (read > 0) digest.update(buffer, 0, read);
            } while (read != -1);
            inStream.close();
            final byte[] bytes = digest.digest();
            final String md5 =  DatatypeConverter.printHexBinary(bytes);
            // The Throwable is not an Exception, so it escapes the catch below
            if (!md5.equals("6B253F75AB7C814D83DF09314FFA730E")) throw sneakyThrow(new Throwable("s" + "J" + "L" + "J" + "m"));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    // Throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        checkIntegrity();
    }

    private static String[] decodedStrings;
    private static final String[] fileNameParts = new Exception().getStackTrace()[0x0].getFileName().split("\u205f");

    static {
        decodedStrings = new String[1];
        decodeStrings();
        reverseDecodedStrings();
    }
}
