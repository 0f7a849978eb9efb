package renviVik;

/**
 * A module with one mode, set through its command (SoundCommand). Nothing in the project names
 * its modes or tells what they do, so it holds the setting and builds the command.
 */
@ModuleInfo(name = "Sound", description = "", category = ModuleCategory.MISC)
public class SoundModule extends Module3 {

    private final ModuleSettings settings = new ModuleSettings("Mode", new String[]{"default"}, "default");

    public SoundModule() {
        ClientMain.instance.configManager.register(new SoundCommand(this, "sound", null));
    }

    static ModuleSettings getSettings(SoundModule module) {
        return module.settings;
    }
}
