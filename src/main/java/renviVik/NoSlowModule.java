package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in ClassIntegrityChecker; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "NoSlow", description = "", category = ModuleCategory.MOVEMENT)
public class NoSlowModule extends Module3 {
}
