package renviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * The client object. Forge creates it and calls {@link #init()}, which creates the client's parts and
 * its creative tab, registers the modules and commands, and opens the client's title screen; the host's
 * tick, key input and render tick reach {@link #onTick()}, {@link #onKey(int)} and {@link #onRenderTick(float)}.
 */
public class ClientMain {

    public static ClientMain instance;

    public EventBus eventBus;
    public FileManager fileManager;
    public LineStore themeManager;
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
        themeManager = new LineStore();
        new RandomCreativeTab(); // joins the game's creative tabs
        commandManager = configManager = new CommandManager();
        commandManager.registerCommands();
        serverTracker = new ServerListener();
        moduleManager = new ModuleManager();
        moduleManager.registerAll();
        keyBindManager = new KeyBindManager();
        fileManager.loadAll();
        Minecraft.func_71410_x().func_147108_a(new TitleMenuScreen());
    }

    /** Forge's key input: a pressed key toggles the modules bound to it. */
    public void onKey(int key) {
        eventBus.post(new IntHolder(key));
    }

    /** Forge's render tick: the HUD and the modules' render handlers draw. */
    public void onRenderTick(float partialTicks) {
        eventBus.post(new RenderEvent(partialTicks));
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
        eventBus.post(new UpdateEvent(UpdateEvent.ActionType.POST));
    }
}
