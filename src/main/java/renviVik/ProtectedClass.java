package renviVik;

/**
 * Registered by ModuleManager and named by the integrity checks in LegitAura$4 and
 * ServerInfoReporter; nothing else in the project tells what it does, so it holds only the
 * module base.
 */
@ModuleInfo(name = "ProtectedClass", description = "", category = ModuleCategory.MISC)
public class ProtectedClass extends Module3 {
}
