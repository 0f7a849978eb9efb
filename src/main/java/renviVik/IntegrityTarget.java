package renviVik;

/**
 * A module with a minimum and a maximum delay, the delay drawn between them, and three switches,
 * all set through its command (SoundSettingCommand). Many integrity checks hash its class file.
 */
@ModuleInfo(name = "IntegrityTarget", description = "", category = ModuleCategory.MISC)
public class IntegrityTarget extends Module3 {

    private final IntRangeSetting minValue = new IntRangeSetting("MinDelay", 0);
    private final IntRangeSetting maxValue = new IntRangeSetting("MaxDelay", 0);
    private final BooleanSetting firstToggle = new BooleanSetting("First", false);
    private final BooleanSetting secondToggle = new BooleanSetting("Second", false);
    private final BooleanSetting thirdToggle = new BooleanSetting("Third", false);
    private long delay;

    public IntegrityTarget() {
        ClientMain.instance.configManager.register(new SoundSettingCommand(this, "integritytarget", null));
    }

    static IntRangeSetting getMinValue(IntegrityTarget target) {
        return target.minValue;
    }

    static IntRangeSetting getMaxValue(IntegrityTarget target) {
        return target.maxValue;
    }

    static void setDelay(IntegrityTarget target, long delay) {
        target.delay = delay;
    }

    static BooleanSetting getFirstToggle(IntegrityTarget target) {
        return target.firstToggle;
    }

    static BooleanSetting getSecondToggle(IntegrityTarget target) {
        return target.secondToggle;
    }

    static BooleanSetting getThirdToggle(IntegrityTarget target) {
        return target.thirdToggle;
    }
}
