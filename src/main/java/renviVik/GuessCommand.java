package renviVik;

/** InventoryCleaner's (GameState's) command: sets its maximum and minimum delay and toggles its inventory-only switch. */
class GuessCommand extends Command {
    final GameState module;

    GuessCommand(GameState module, String name, String[] aliases) {
        super(name, aliases);
        this.module = module;
    }

    @Override
    public void execute(String[] args) {
        if (args.length > 1 && args[1].equalsIgnoreCase("onlyinventory")) {
            GameState.getOnlyInventory(module).setValue(!GameState.getOnlyInventory(module).getValue());
            sendMessage("Only inventory: " + GameState.getOnlyInventory(module).getValue());
            return;
        }
        boolean max = args.length > 1 && args[1].equalsIgnoreCase("maxdelay");
        if (args.length > 2 && (max || args[1].equalsIgnoreCase("mindelay"))) {
            try {
                int value = Integer.parseInt(args[2]);
                // The setting keeps the two in order and draws the next delay (MaxTrigger, MinTrigger).
                (max ? GameState.getMaxDelay(module) : GameState.getMinDelay(module)).setValue(value);
                sendMessage(args[1] + " set to " + value + ".");
            } catch (NumberFormatException e) {
                chatSyntaxError();
            }
            return;
        }
        chatSyntax("<maxdelay/mindelay> <ms> | onlyinventory");
    }
}
