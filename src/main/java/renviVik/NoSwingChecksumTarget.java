package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in NoSwing; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "NoSwingChecksumTarget", description = "", category = ModuleCategory.MISC)
public class NoSwingChecksumTarget extends Module3 {
}
