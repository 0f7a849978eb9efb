package renviVik;

/**
 * A module with three numbers and a list value, set through its command (SettingsModuleCommand).
 * Nothing in the project names them or tells what they do, so it holds the settings and builds
 * the command.
 */
@ModuleInfo(name = "Settings", description = "", category = ModuleCategory.MISC)
public class SettingsModule extends Module3 {

    private final FloatSetting firstValue = new FloatSetting("First", 1F, 0F, 10F);
    private final FloatSetting secondValue = new FloatSetting("Second", 1F, 0F, 10F);
    private final ModuleSettings listValue = new ModuleSettings("Mode", new String[]{"default"}, "default");
    private final FloatSetting thirdValue = new FloatSetting("Third", 1F, 0F, 10F);

    public SettingsModule() {
        ClientMain.instance.configManager.register(new SettingsModuleCommand(this, "settings", null));
    }

    static FloatSetting getFirstValue(SettingsModule module) {
        return module.firstValue;
    }

    static FloatSetting getSecondValue(SettingsModule module) {
        return module.secondValue;
    }

    static ModuleSettings getListValue(SettingsModule module) {
        return module.listValue;
    }

    static FloatSetting getThirdValue(SettingsModule module) {
        return module.thirdValue;
    }
}
