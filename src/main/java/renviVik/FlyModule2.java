package renviVik;

/**
 * A fly module with one mode and three numbers, set through its command (FlyModule2Command).
 * Nothing in the project names its modes or numbers or tells how they fly, so it holds the
 * settings and builds the command.
 */
@ModuleInfo(name = "Fly", description = "", category = ModuleCategory.MOVEMENT)
public class FlyModule2 extends Module3 {

    private final ModeSetting modeSetting = new ModeSetting("Mode", new String[]{"default"}, "default");
    private final FloatValue firstFloat = new FloatValue("First", 1F, 0F, 10F);
    private final FloatValue secondFloat = new FloatValue("Second", 1F, 0F, 10F);
    private final FloatValue thirdFloat = new FloatValue("Third", 1F, 0F, 10F);

    public FlyModule2() {
        ClientMain.instance.configManager.register(new FlyModule2Command(this, "fly", null));
    }

    static ModeSetting getModeSetting(FlyModule2 module) {
        return module.modeSetting;
    }

    static FloatValue getFirstFloat(FlyModule2 module) {
        return module.firstFloat;
    }

    static FloatValue getSecondFloat(FlyModule2 module) {
        return module.secondFloat;
    }

    static FloatValue getThirdFloat(FlyModule2 module) {
        return module.thirdFloat;
    }
}
