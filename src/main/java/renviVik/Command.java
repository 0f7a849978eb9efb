package renviVik;

import net.minecraft.client.Minecraft;

/**
 * The command base: a name and aliases typed after {@link CommandManager#separator}. {@link CommandManager} calls
 * {@link #execute}, which hands the arguments to the run hook under each name a subclass may override.
 */
public class Command {
    protected static Minecraft mc = Minecraft.func_71410_x();
    protected static Minecraft minecraft = mc;

    private final String name;
    private final String[] aliases;

    public Command(String name, String[] aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    public String getName() {
        return name;
    }

    public String[] getAliases() {
        return aliases;
    }

    /** Runs the command with the typed words (the first is the command itself). */
    public void execute(String[] args) {
        onCommand(args);
        handleCommand(args);
        handleArgs(args);
        processCommand(args);
        toggle(args);
    }

    public void onCommand(String[] args) {
    }

    public void handleCommand(String[] args) {
    }

    public void handleArgs(String[] args) {
    }

    public void processCommand(String[] args) {
    }

    public void toggle(String[] args) {
    }

    /** Prints a line into the chat (every output name below does this). */
    public void chat(String message) {
        ChatUtil.print(message);
    }

    public void sendMessage(String message) {
        chat(message);
    }

    public void message(String message) {
        chat(message);
    }

    public void printMessage(String message) {
        chat(message);
    }

    public void displayMessage(String message) {
        chat(message);
    }

    public void reply(String message) {
        chat(message);
    }

    public void print(String message) {
        chat(message);
    }

    public void single(String message) {
        chat(message);
    }

    public void sendHelp(String message) {
        chat(message);
    }

    public void sendError(String message) {
        chat(message);
    }

    public void showError(String message) {
        chat(message);
    }

    public void error(String message) {
        chat(message);
    }

    public void runCommand(String message) {
        chat(message);
    }

    /** Prints how to use the command: its name, then the given arguments text. */
    public void chatSyntax(String syntax) {
        chat("Usage: " + CommandManager.separator + name + (syntax == null || syntax.isEmpty() ? "" : " " + syntax));
    }

    public void sendUsage(String syntax) {
        chatSyntax(syntax);
    }

    public void printSyntax(String syntax) {
        chatSyntax(syntax);
    }

    public void usage(String syntax) {
        chatSyntax(syntax);
    }

    /** Prints one usage line for each of the given argument texts. */
    public void showUsage(String[] syntaxes) {
        for (String syntax : syntaxes) {
            chatSyntax(syntax);
        }
    }

    public void sendUsage() {
        chatSyntax(null);
    }

    public void printUsage() {
        chatSyntax(null);
    }

    public void showUsage() {
        chatSyntax(null);
    }

    /** Prints that the arguments were wrong. */
    public void chatSyntaxError() {
        chat("Invalid syntax.");
    }

    public void printSyntaxError() {
        chatSyntaxError();
    }

    public void sendSyntaxError() {
        chatSyntaxError();
    }
}
