package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in ArrayListHud; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "HUD", description = "", category = ModuleCategory.RENDER)
public class HudModule extends Module3 {
}
