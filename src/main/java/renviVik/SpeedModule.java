package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.MovementInput;

public class SpeedModule extends Module2 {
    private static String[] stringTable;
    private static String[] pairTable;

    static {
        // The encoded string pairs are read from the class's source file attribute
        SpeedModule.pairTable = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        SpeedModule.stringTable = new String[0x57 ^ 0x56];
        SpeedModule.initStrings();
        SpeedModule.reverseStringTable();
    }
    
    public SpeedModule() {
        super(SpeedModule.stringTable[0]);
    }
    
    @Override
    public void onTick() {
        if (MovementUtil2.onGround()) {
            if (!this.mc.field_71439_g.field_71158_b.field_78901_c) {
                if (this.mc.field_71439_g.field_70122_E) {
                    MovementUtil2.setSpeed(1.1f);
                    this.mc.field_71439_g.field_70181_x = 0.44;
                }
                else {
                    MovementUtil2.setSpeed((float)Math.sqrt(this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y));
                }
            }
        }
    }
    
    @Override
    public void onDisable() {
    }
    
    @Override
    public void onPacket(final Event event) {
    }
    
    private static void initStrings() {
        final String[] stringTable = SpeedModule.stringTable;
        final String xorString = xorString(SpeedModule.pairTable[0], SpeedModule.pairTable[(0x87 ^ 0x86)]);
        SpeedModule.pairTable[(0xBC ^ 0xBD)] = (SpeedModule.pairTable[0] = null);
        stringTable[0] = xorString;
    }
    
    private static String xorString(String property, final String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = "".length(); i < property.length(); ++i) {
            sb.append((char)(property.charAt(i) ^ charArray[i % charArray.length]));
        }
        return sb.toString();
    }
    
    public static void reverseStringTable() {
        final String[] stringTable = new String[SpeedModule.stringTable.length];
        int n = "".length();
        int length = SpeedModule.stringTable.length - (0x5F ^ 0x5E);
        while (length >= 0) {
            stringTable[n] = SpeedModule.stringTable[length];
            ++n;
            --length;
        }
        SpeedModule.stringTable = stringTable;
    }
}
