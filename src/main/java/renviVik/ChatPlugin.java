package renviVik;

/**
 * A module with one mode, set through its command (ChatPluginCommand). Nothing in the project
 * names its modes or tells what they do, so it holds the setting and builds the command.
 */
@ModuleInfo(name = "ChatPlugin", description = "", category = ModuleCategory.MISC)
public class ChatPlugin extends Module3 {

    private final ModuleSettings settings = new ModuleSettings("Mode", new String[]{"default"}, "default");

    public ChatPlugin() {
        ClientMain.instance.configManager.register(new ChatPluginCommand(this, "chatplugin", null));
    }

    static ModuleSettings getSettings(ChatPlugin module) {
        return module.settings;
    }
}
