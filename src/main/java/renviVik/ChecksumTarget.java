package renviVik;

/**
 * Registered by ModuleManager and named by the integrity checks in EntryDumper,
 * IntegrityGuardCommand, ServerListener, SprintStateProperty and VClipCommand; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "ChecksumTarget", description = "", category = ModuleCategory.MISC)
public class ChecksumTarget extends Module3 {
}
