package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in FallDistanceProperty; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "HashedClassB", description = "", category = ModuleCategory.MISC)
public class HashedClassB extends Module3 {
}
