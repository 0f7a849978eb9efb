package renviVik;

import net.minecraft.util.ResourceLocation;

/**
 * The client object. Forge creates it and calls {@link #init()}, which creates the client's parts and
 * registers the modules and commands; the host's tick reaches {@link #onTick()}.
 */
public class ClientMain {

    public static ClientMain instance;

    public EventBus eventBus;
    public FileManager fileManager;
    public FriendList themeManager;
    /** One command manager, read under both names. */
    public CommandManager commandManager;
    public CommandManager configManager;
    public ModuleManager moduleManager;
    public ServerTracker serverTracker;
    public KeyBindManager keyBindManager;
    public ResourceLocation logoLocation;

    public ClientMain() {
        instance = this;
    }

    public void init() {
        eventBus = new EventBus();
        eventBus.register(this);
        fileManager = new FileManager();
        themeManager = new FriendList();
        commandManager = configManager = new CommandManager();
        commandManager.registerCommands();
        serverTracker = new ServerListener();
        moduleManager = new ModuleManager();
        moduleManager.registerAll();
        keyBindManager = new KeyBindManager();
        fileManager.loadAll();
    }

    /** The HUD is drawn on each render event. */
    @EventHandler
    public void onRender(RenderEvent event) {
        if (serverTracker != null) serverTracker.renderElements();
    }

    /** Called by the host once per game tick. */
    public void onTick() {
        // None when the start stopped before the HUD manager was made.
        if (serverTracker != null) serverTracker.tickElements();
        eventBus.post(new SwitchMode());
        ModuleManager.getModules().forEach(Module3::onTick);
        eventBus.post(new UpdateEvent(UpdateEvent.ActionType.NORMAL));
    }
}
