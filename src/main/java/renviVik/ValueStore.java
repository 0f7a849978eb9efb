package renviVik;

import java.util.Random;

@ModuleInfo(name = "AutoClicker", description = "Automatically clicks when holding mouse button.", category = ModuleCategory.COMBAT)

public class ValueStore extends Module3
{
    private final IntRangeSetting maxCps;
    private final IntRangeSetting minCps;
    private final BooleanSetting rightClickSetting;
    private final BooleanSetting leftClickSetting;
    private final BooleanSetting enabledSetting;

    private int rightDelay;
    private long rightLastClick;

    private int leftDelay;
    private long leftLastClick;

    private final LoopRunner clickThread;
    private static String[] strings;
    private static String[] parts;

    static {
        // the encoded string table is carried in the class's source file name attribute
        parts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        strings = new String[7];
        decodeStrings();
        reverseStrings();
    }

    public ValueStore() {
        super();
        this.maxCps = new MaxCpsSetting(this, ValueStore.strings[0], 8, 1, 20);
        this.minCps = new MinCpsSetting(this, ValueStore.strings[1], 5, 1, 20);
        this.rightClickSetting = new BooleanSetting(ValueStore.strings[2], true);
        this.leftClickSetting = new BooleanSetting(ValueStore.strings[3], true);
        this.enabledSetting = new BooleanSetting(ValueStore.strings[4], false);
        this.randomDelay((Integer) this.minCps.getValue(), (Integer) this.maxCps.getValue());
        ClientMain.instance.configManager.register(new ValueStoreCommand(this, ValueStore.strings[5], null));
        final Runnable runnable = this::clickLoop;
        this.clickThread = new LoopRunner(runnable, ValueStore.strings[6]);
    }


    @EventHandler
    public void onTick(final UpdateEvent event) {
        if (!this.isEnabled()) {
            return;
        }
        if (this.enabledSetting.enabled && ((this.leftClickSetting.enabled && ValueStore.mc.field_71474_y.field_74312_F.func_151470_d()) || (this.rightClickSetting.enabled && ValueStore.mc.field_71474_y.field_74313_G.func_151470_d() && !ValueStore.mc.field_71439_g.func_71039_bw()))) {
            final boolean changeYaw = MinecraftReflection.getRandom().nextBoolean();
            final boolean changePitch = MinecraftReflection.getRandom().nextBoolean();
            final boolean yawDown = MinecraftReflection.getRandom().nextBoolean();
            final boolean pitchDown = MinecraftReflection.getRandom().nextBoolean();
            if (changeYaw) {
                ValueStore.mc.field_71439_g.field_70177_z += (yawDown ? -1.0F : 1.0F);
            }
            if (changePitch) {
                ValueStore.mc.field_71439_g.field_70125_A += (pitchDown ? -1.0F : 1.0F);
            }
        }
    }

    @Override
    public void onEnable() {
        this.clickThread.start();
    }

    @Override
    public void onDisable() {
        this.clickThread.stop();
    }

    // random delay in milliseconds between 1000 / maxCps and 1000 / minCps
    private int randomDelay(final int minCpsValue, final int maxCpsValue) {
        final Random random = MinecraftReflection.getRandom();
        return random.nextInt(1000 / minCpsValue - 1000 / maxCpsValue + 1) + 1000 / maxCpsValue;
    }

    private void clickLoop() {
        try {
            Thread.sleep(1L);
            if (this.isEnabled()) {
                final long sinceLeftClick = System.currentTimeMillis() - this.leftLastClick;
                if (sinceLeftClick >= this.leftDelay) {
                    if (ValueStore.mc.field_71474_y.field_74312_F.func_151470_d()) {
                        if (this.leftClickSetting.enabled && System.currentTimeMillis() - this.leftLastClick >= this.leftDelay) {
                            MinecraftReflection.ReflectiveInvoker.clickMouse();
                            this.leftLastClick = System.currentTimeMillis();
                            this.leftDelay = this.randomDelay((Integer) this.minCps.getValue(), (Integer) this.maxCps.getValue());
                        }
                    }
                    if (ValueStore.mc.field_71474_y.field_74313_G.func_151470_d() && !ValueStore.mc.field_71439_g.func_71039_bw() && this.rightClickSetting.enabled && System.currentTimeMillis() - this.rightLastClick >= this.rightDelay) {
                        MinecraftReflection.ReflectiveInvoker.rightClickMouse();
                        this.rightLastClick = System.currentTimeMillis();
                        this.rightDelay = this.randomDelay((Integer) this.minCps.getValue(), (Integer) this.maxCps.getValue());
                    }
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    static IntRangeSetting getMinCps(final ValueStore module) {
        return module.minCps;
    }

    static IntRangeSetting getMaxCps(final ValueStore module) {
        return module.maxCps;
    }

    static int computeDelay(final ValueStore module, final int minCpsValue, final int maxCpsValue) {
        return module.randomDelay(minCpsValue, maxCpsValue);
    }

    private static void decodeStrings() {
        final String[] strings = ValueStore.strings;
        final String part0 = ValueStore.parts[0];
        ValueStore.parts[0] = null;
        final String part1 = ValueStore.parts[1];
        ValueStore.parts[1] = null;
        strings[6] = xorChars(part0, part1);
        final String part2 = ValueStore.parts[2];
        ValueStore.parts[2] = null;
        final String part3 = ValueStore.parts[3];
        ValueStore.parts[3] = null;
        strings[5] = xorString(part2, part3);
        final String part4 = ValueStore.parts[4];
        ValueStore.parts[4] = null;
        final String part5 = ValueStore.parts[5];
        ValueStore.parts[5] = null;
        strings[4] = xorChars(part4, part5);
        final String part6 = ValueStore.parts[6];
        ValueStore.parts[6] = null;
        final String part7 = ValueStore.parts[7];
        ValueStore.parts[7] = null;
        strings[3] = xorString(part6, part7);
        final String part8 = ValueStore.parts[8];
        ValueStore.parts[8] = null;
        final String part9 = ValueStore.parts[9];
        ValueStore.parts[9] = null;
        strings[2] = xorChars(part8, part9);
        final String part10 = ValueStore.parts[10];
        ValueStore.parts[10] = null;
        final String part11 = ValueStore.parts[11];
        ValueStore.parts[11] = null;
        strings[1] = xorString(part10, part11);
        final String part12 = ValueStore.parts[12];
        ValueStore.parts[12] = null;
        final String part13 = ValueStore.parts[13];
        ValueStore.parts[13] = null;
        strings[0] = shiftString(part12, part13);
    }

    private static String xorString(final String input, final String key) {
        final char[] keyChars = key.toCharArray();
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            stringBuilder.append((char) (input.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return stringBuilder.toString();
    }

    private static String shiftString(final String input, final String key) {
        long n = 0L;
        final char[] array = key.toCharArray();
        for (int length = array.length, i = 0; i < length; ++i) {
            final char c = array[i];
            n += c;
        }
        n += key.length();
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] array2 = input.toCharArray();
        for (int j = 0; j < array2.length; ++j) {
            final char c2 = array2[j];
            stringBuilder.append((char) (int) (c2 - n - key.length()));
        }
        return stringBuilder.toString();
    }

    private static String xorChars(final CharSequence input, final CharSequence key) {
        final char[] charArray = input.toString().toCharArray();
        final char[] charArray2 = key.toString().toCharArray();
        final char[] array = new char[charArray.length];
        int n = 0;
        while (n < charArray.length) {
            array[n] = (char) (charArray[n] ^ charArray2[n % charArray2.length]);
            ++n;
        }
        return new String(array);
    }

    public static void reverseStrings() {
        final String[] newStrings = new String[strings.length];
        int j = 0;
        for (int i = strings.length - 1; i >= 0; i--) {
            newStrings[j++] = strings[i];
        }
        strings = newStrings;
    }
}
