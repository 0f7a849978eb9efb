package renviVik;

/**
 * Registered by ModuleManager; ControllerControl toggles it with controller button 3 through
 * ModuleManager.findByClass. Nothing else in the project tells what it does.
 */
@ModuleInfo(name = "ChecksumTarget7", description = "", category = ModuleCategory.MISC)
public class ChecksumTarget7 extends Module3 {
}
