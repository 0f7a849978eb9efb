package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0BPacketEntityAction;

@ModuleInfo(name = "FreeCam", description = "Allows you to move out of your body.", category = ModuleCategory.RENDER)
public class FreeCamModule extends Module3
{
    private final FloatSetting setting;
    private EntityOtherPlayerMP fakePlayer;
    private float flySpeed;
    private double posX;
    private double posY;
    private double posZ;
    private static String[] names;
    private static String[] keys;
    
    static {
        verifyChecksum();
        // the decoding keys are taken from the source file name
        keys = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        names = new String[1];
        initNames();
        reverseNames();
    }
    
    public FreeCamModule() {
        super();
        this.setting = new FloatSetting(FreeCamModule.names[0], 0.8f, 0.1f, 2.0f);
        this.fakePlayer = null;
    }
    
    @Override
    public void onEnable() {
        if (FreeCamModule.mc.field_71439_g == null) {
            return;
        }
        this.posX = FreeCamModule.mc.field_71439_g.field_70165_t;
        this.posY = FreeCamModule.mc.field_71439_g.field_70163_u;
        this.posZ = FreeCamModule.mc.field_71439_g.field_70161_v;
        (this.fakePlayer = new EntityOtherPlayerMP(FreeCamModule.mc.field_71441_e, FreeCamModule.mc.field_71439_g.func_146103_bH())).func_71049_a(FreeCamModule.mc.field_71439_g, true);
        this.fakePlayer.field_70759_as = FreeCamModule.mc.field_71439_g.field_70759_as;
        this.fakePlayer.func_82149_j(FreeCamModule.mc.field_71439_g);
        FreeCamModule.mc.field_71441_e.func_73027_a(-1000, this.fakePlayer);
        FreeCamModule.mc.field_71439_g.field_70145_X = ((0xF ^ 0x8) != 0x0);
        this.flySpeed = FreeCamModule.mc.field_71439_g.field_71075_bZ.func_75093_a();
    }
    
    @Override
    public void onDisable() {
        if (FreeCamModule.mc.field_71439_g == null || this.fakePlayer == null) {
            return;
        }
        FreeCamModule.mc.field_71439_g.func_70080_a(this.posX, this.posY, this.posZ, FreeCamModule.mc.field_71439_g.field_70177_z, FreeCamModule.mc.field_71439_g.field_70125_A);
        FreeCamModule.mc.field_71441_e.func_73028_b(this.fakePlayer.func_145782_y());
        this.fakePlayer = null;
        FreeCamModule.mc.field_71439_g.field_71075_bZ.field_75100_b = false;
        FreeCamModule.mc.field_71439_g.field_70159_w = 0.0;
        FreeCamModule.mc.field_71439_g.field_70181_x = 0.0;
        FreeCamModule.mc.field_71439_g.field_70179_y = 0.0;
        FreeCamModule.mc.field_71439_g.field_71075_bZ.func_75092_a(this.flySpeed);
    }
    
    @EventHandler
    public void onUpdate(final ClassIntegrityVerifier updateEvent) {
        if (!this.isEnabled()) {
            return;
        }
        FreeCamModule.mc.field_71439_g.field_70145_X = ((0xAC ^ 0xA7) != 0x0);
        FreeCamModule.mc.field_71439_g.field_70143_R = 0.0f;
        FreeCamModule.mc.field_71439_g.field_70122_E = false;
        FreeCamModule.mc.field_71439_g.field_71075_bZ.field_75100_b = ((0xAC ^ 0xA7) != 0x0);
        FreeCamModule.mc.field_71439_g.field_71075_bZ.func_75092_a((Float)this.setting.getValue());
    }
    
    @EventHandler
    public void onPacket(final PacketEvent event) {
        final Packet<?> packet = event.getPacket();
        if (this.isEnabled()) {
            if (packet instanceof C03PacketPlayer) {
                event.setCancelled((0x90 ^ 0x81) != 0x0);
            }
            else if (packet instanceof C0BPacketEntityAction) {
                event.setCancelled((0x51 ^ 0x55) != 0x0);
            }
        }
    }
    
    private static void initNames() {
        final String[] names = FreeCamModule.names;
        final String encoded = FreeCamModule.keys[0];
        FreeCamModule.keys[0] = null;
        final String key = FreeCamModule.keys[1];
        FreeCamModule.keys[1] = null;
        names[0] = xor(encoded, key);
    }
    
    private static String xor(final String string, final String s) {
        final char[] charArray = string.toCharArray();
        final char[] charArray2 = s.toCharArray();
        final char[] value = new char[charArray.length];
        int i = 0;
        while (i < charArray.length) {
            value[i] = (char)(charArray[i] ^ charArray2[i % charArray2.length]);
            ++i;
        }
        return new String(value);
    }
    
    public static void reverseNames() {
        final String[] array = new String[FreeCamModule.names.length];
        int n = 0;
        int i = FreeCamModule.names.length - 1;
        while (i >= 0) {
            array[n] = FreeCamModule.names[i];
            ++n;
            --i;
        }
        FreeCamModule.names = array;
    }
    
    // compares the MD5 of TitleMenuScreen's class file with the expected value
    private static void verifyChecksum() {
        try {
            try {
                final Class<TitleMenuScreen> clazz = TitleMenuScreen.class;
                final StringBuilder sb = new StringBuilder();
                final StringBuilder append = sb.append("/");
                final Class<TitleMenuScreen> clazz2 = TitleMenuScreen.class;
                final InputStream resourceAsStream = clazz.getResourceAsStream(append.append(clazz2.getName().replace('.', '/')).append(".class").toString());
                final byte[] array = new byte[1024];
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                int read;
                do {
                    read = resourceAsStream.read(array);
                    if (read > 0) {
                        instance.update(array, 0, read);
                    }
                } while (read != -1);
                resourceAsStream.close();
                if (!DatatypeConverter.printHexBinary(instance.digest()).equals("5835AE660C2991D802FDBE0451D36E7D")) {
                    throw new Throwable("zZc");
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
