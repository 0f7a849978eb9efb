package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in HotbarSlotProperty; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "ChecksumProbeC", description = "", category = ModuleCategory.MISC)
public class ChecksumProbeC extends Module3 {
}
