package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in XRayModule; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "AutoLeave", description = "", category = ModuleCategory.PLAYER)
public class AutoLeaveModule extends Module3 {
}
