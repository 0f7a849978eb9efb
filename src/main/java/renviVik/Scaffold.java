package renviVik;

/**
 * A scaffold module with one mode, three switches and a number, set through its command
 * (Scaffold$1, its command class). Nothing in the project names the modes, switches or number or
 * tells how they place blocks, so it holds the settings and builds the command.
 */
@ModuleInfo(name = "Scaffold", description = "", category = ModuleCategory.WORLD)
public class Scaffold extends Module3 {

    final ModeSetting mode = new ModeSetting("Mode", new String[]{"default"}, "default");
    private final BooleanSetting firstToggle = new BooleanSetting("First", false);
    private final BooleanSetting secondToggle = new BooleanSetting("Second", false);
    private final BooleanSetting thirdToggle = new BooleanSetting("Third", false);
    private final IntRangeSetting number = new IntRangeSetting("Value", 0);

    public Scaffold() {
        ClientMain.instance.configManager.register(new Scaffold$1(this, "scaffold", null));
    }

    static BooleanSetting access$000(Scaffold scaffold) {
        return scaffold.firstToggle;
    }

    static BooleanSetting access$200(Scaffold scaffold) {
        return scaffold.secondToggle;
    }

    static BooleanSetting access$300(Scaffold scaffold) {
        return scaffold.thirdToggle;
    }

    static IntRangeSetting access$400(Scaffold scaffold) {
        return scaffold.number;
    }
}
