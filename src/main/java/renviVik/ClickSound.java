package renviVik;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class ClickSound extends ButtonBase {
    private final Module3 owner;
    private boolean clicked;
    private float volume = 0F;
    private boolean mouseDown;
    public int x;
    public int y;

    private static String[] soundNames;
    private static String[] encodedSounds;

    static {
        verifyClassChecksum();
        // The encoded sound names are taken from the segments of this class's source file name
        String[] encodeSounds;
        Exception exception = new Exception();
        StackTraceElement element = exception.getStackTrace()[0];
        String file = element.getFileName();
        encodeSounds = file.split("\u205f");
        encodedSounds = encodeSounds;
        soundNames = new String[0xAE - 0xAC];

        decodeSoundNames();
        reverseSoundNames();
    }

    public ClickSound(Module3 owner) {
        super(null);
        name = owner.getName();
        this.owner = owner;
    }

    @Override
    public void render(int mouseX, int mouseY, float delta) {
        MenuScreen.renderer.drawList(mouseX, mouseY, this);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0 && isHovering(mouseX, mouseY) && isEnabled()) {
            this.owner.toggle();
            MinecraftReflection.getMinecraft().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(soundNames[0]), 1.0f));
        }
        if (button == 1 && isHovering(mouseX, mouseY) && isEnabled()) {
            clicked = !clicked;
            MinecraftReflection.getMinecraft().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(soundNames[1]), 1.0f));
        }
    }

    public Module3 getOwner() {
        return owner;
    }

    public boolean isToggled() {
        return clicked;
    }

    public boolean canClick() {
        return !mouseDown;
    }

    public void updateMouseState() {
        this.mouseDown = Mouse.isButtonDown(0);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    private static void decodeSoundNames() {
        String xorData = encodedSounds[0];
        encodedSounds[0] = null;

        String xorKey = encodedSounds[1];
        encodedSounds[1] = null;

        soundNames[1] = xorDecode(xorData, xorKey);

        String sumData = encodedSounds[2];
        encodedSounds[2] = null;

        String sumKey = encodedSounds[3];
        encodedSounds[3] = null;

        soundNames[0] = sumDecode(sumData, sumKey);
    }

    private static String xorDecode(String c, String k) {
        char[] cs = c.toCharArray();
        char[] ks = k.toCharArray();

        char[] rv = new char[cs.length];

        for (int i = 0; i < cs.length; ++i) {
            rv[i] = (char)(cs[i] ^ ks[i % ks.length]);
        }

        return new String(rv);
    }

    private static String sumDecode(String c, String k) {
        long sum = 0;

        for (char c1 : k.toCharArray()) {
            sum += c1;
        }

        sum += k.length();

        StringBuilder rv = new StringBuilder();

        for (char c1 : c.toCharArray()) {
            rv.append((char)(c1 - sum - k.length()));
        }

        return rv.toString();
    }

    public static void reverseSoundNames() {
        String[] reversed = new String[soundNames.length];
        for (int i = 0, j = soundNames.length - 1; j >= 0; i++, j--) {
            reversed[i] = soundNames[j];
        }
        soundNames = reversed;
    }

    private static void verifyClassChecksum() {
        try {
            try {
                InputStream stream = ClassHolder.class.getResourceAsStream("/" + ClassHolder.class.getName().replace('.', '/') + ".class");
                byte[] hash = new byte[1024];
                MessageDigest md = MessageDigest.getInstance("MD5");
                while (true) {
                    int result = stream.read(hash);
                    if (result > 0) {
                        md.update(hash, 0, result);
                    }
                    if (result == -1) {
                        break;
                    }
                }
                stream.close();
                byte[] md5 = md.digest();
                String hexify = DatatypeConverter.printHexBinary(md5);
                if (!hexify.equals("71DCDD42A5A96F09C15EBFF210682CE8")) {
                    throw new Throwable("Wfek");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
