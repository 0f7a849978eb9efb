package renviVik;

public class BhopSpeedMode extends Module2 {
    private static String[] stringTable;
    private static String[] splitParts;

    public BhopSpeedMode() {
        super(stringTable[0]);
    }

    @Override
    public void updateMotion() {
        if (MovementUtil2.isMoving()) {
            if (this.mc.field_71439_g.field_70122_E) {
                MovementUtil2.setSpeed(0.56F);
                this.mc.field_71439_g.field_70181_x = 0.41999998688697815D;
            } else {
                MovementUtil2.setSpeed((float)Math.sqrt(this.mc.field_71439_g.field_70159_w * this.mc.field_71439_g.field_70159_w + this.mc.field_71439_g.field_70179_y * this.mc.field_71439_g.field_70179_y) * (this.mc.field_71439_g.field_70143_R > 0.4F ? 1.0F : 1.01F));
            }
        } else {
            this.mc.field_71439_g.field_70159_w = 0.0D;
            this.mc.field_71439_g.field_70179_y = 0.0D;
        }

    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onPacket(Event event) {
    }

    private static void initStrings() {
        String encoded = splitParts[0];
        splitParts[0] = null;
        String key = splitParts[1];
        splitParts[1] = null;
        stringTable[0] = decodeString(encoded, key);
    }

    private static String decodeString(String encoded, String key) {
        long nay = 0L;
        char[] keyChars;
        int keyLength = (keyChars = key.toCharArray()).length;

        int index;
        char cha;
        for(int charIndex = index = 0; index < keyLength; ++index) {
            cha = keyChars[charIndex];
            nay += (long)cha;
            ++charIndex;
        }

        nay += (long)key.length();
        StringBuilder sb = new StringBuilder();
        char[] encodedChars;
        index = (encodedChars = encoded.toCharArray()).length;

        for(int encodedIndex = 0; encodedIndex < index; ++encodedIndex) {
            cha = encodedChars[encodedIndex];
            cha = (char)(cha - nay - (long)key.length());
            sb.append(cha);
        }

        String decoded = sb.toString();
        return decoded;
    }

    public static void reverseStringTable() {
        String[] reversed = new String[stringTable.length];
        int target = 0;

        for(int source = stringTable.length - 1; source >= 0; ++target) {
            reversed[target] = stringTable[source];
            --source;
        }

        stringTable = reversed;
    }

    static {
        // The encoded string table is carried in the source file name
        StackTraceElement element = new Exception().getStackTrace()[0];
        String fileName = element.getFileName();
        splitParts = fileName.split("\u205f");
        stringTable = new String[1];
        initStrings();
        reverseStringTable();
    }
}
