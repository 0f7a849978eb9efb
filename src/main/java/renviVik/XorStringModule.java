package renviVik;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.MathHelper;

public class XorStringModule extends Module
{
    private int tickCounter;
    private static String[] decodedStrings;
    private static String[] fileNameParts;
    
    public XorStringModule() {
        super(XorStringModule.decodedStrings[0]);
    }
    
    @Override
    public void onEnable() {
    }
    
    @Override
    public void onDisable() {
    }
    
    @Override
    public void onMotion(final Event event) {
        "  ".length();
        if (MovementUtil2.isMoving() && !this.mc.field_71439_g.field_71158_b.field_78901_c) {
            "   ".length();
            if (this.tickCounter >= (0x9C ^ 0x96)) {
                " ".length();
                if (this.mc.field_71439_g.field_70122_E) {
                    "  ".length();
                    this.mc.field_71439_g.field_70159_w = 0.0;
                    " ".length();
                    this.mc.field_71439_g.field_70179_y = 0.0;
                    "  ".length();
                    this.tickCounter = 0;
                }
                return;
            }
            " ".length();
            if (this.mc.field_71439_g.field_70122_E && this.mc.field_71474_y.field_74351_w.func_151470_d()) {
                "   ".length();
                final float yaw = this.mc.field_71439_g.field_70177_z * 0.017453292f;
                "   ".length();
                "  ".length();
                final EntityPlayerSP field_71439_g = this.mc.field_71439_g;
                " ".length();
                field_71439_g.field_70159_w -= MathHelper.func_76126_a(yaw) * 0.145f;
                " ".length();
                "   ".length();
                final EntityPlayerSP field_71439_g2 = this.mc.field_71439_g;
                "   ".length();
                field_71439_g2.field_70179_y += MathHelper.func_76134_b(yaw) * 0.145f;
                "  ".length();
                event.setX(this.mc.field_71439_g.field_70159_w);
                "   ".length();
                event.setY(0.005);
                "   ".length();
                event.setZ(this.mc.field_71439_g.field_70179_y);
                " ".length();
                ++this.tickCounter;
            }
        }
    }
    
    private static void decodeStrings() {
        "  ".length();
        final String[] array = XorStringModule.decodedStrings;
        " ".length();
        final String str = XorStringModule.fileNameParts[0];
        "  ".length();
        XorStringModule.fileNameParts[0] = null;
        "   ".length();
        final String key = XorStringModule.fileNameParts[0x1B ^ 0x1A];
        "   ".length();
        XorStringModule.fileNameParts[0x68 ^ 0x69] = null;
        "  ".length();
        array[0] = xorDecode(str, key);
    }
    
    private static String xorDecode(final String value, final String key) {
        "   ".length();
        final char[] keyIndex = key.toCharArray();
        " ".length();
        final StringBuilder decoded = new StringBuilder();
        int index = 0;
        while (true) {
            "   ".length();
            if (index >= value.length()) {
                break;
            }
            final StringBuilder sb = decoded;
            "  ".length();
            sb.append((char)(value.charAt(index) ^ keyIndex[index % keyIndex.length]));
            " ".length();
            ++index;
        }
        "   ".length();
        return decoded.toString();
    }
    
    public static void reverseDecodedStrings() {
        "   ".length();
        final String[] reversedStrings = new String[XorStringModule.decodedStrings.length];
        int targetIndex = 0;
        " ".length();
        int sourceIndex = XorStringModule.decodedStrings.length - (0x72 ^ 0x73);
        while (true) {
            "  ".length();
            if (sourceIndex < 0) {
                break;
            }
            final String[] reversedStrings2 = reversedStrings;
            final int n = targetIndex++;
            "  ".length();
            reversedStrings2[n] = XorStringModule.decodedStrings[sourceIndex--];
            if (-1 >= -1) {
                continue;
            }
            throw null;
        }
        "   ".length();
        XorStringModule.decodedStrings = reversedStrings;
    }
    
    static {
        "  ".length();
        XorStringModule.fileNameParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        final String[] decodedStrings = new String[0x6E ^ 0x6F];
        " ".length();
        XorStringModule.decodedStrings = decodedStrings;
        " ".length();
        decodeStrings();
        " ".length();
        reverseDecodedStrings();
    }
}
