package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in SpeedModule8; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "Aimbot", description = "", category = ModuleCategory.COMBAT)
public class AimbotModule extends Module3 {
}
