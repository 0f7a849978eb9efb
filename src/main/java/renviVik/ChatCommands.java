package renviVik;

/**
 * A module with a list value and a number, set through its command (ChatCommandsCommand). Nothing
 * in the project names its values or tells what they do, so it holds the settings and builds the
 * command.
 */
@ModuleInfo(name = "ChatCommands", description = "", category = ModuleCategory.MISC)
public class ChatCommands extends Module3 {

    final ModuleSettings listValue = new ModuleSettings("Mode", new String[]{"default"}, "default");
    final FloatSetting floatValue = new FloatSetting("Value", 1F, 0F, 10F);

    public ChatCommands() {
        ClientMain.instance.configManager.register(new ChatCommandsCommand(this, "chatcommands", null));
    }
}
