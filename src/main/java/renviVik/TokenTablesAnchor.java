package renviVik;

/**
 * Registered by ModuleManager and named by the integrity check in TokenTables; nothing else in the
 * project tells what it does, so it holds only the module base.
 */
@ModuleInfo(name = "TokenTablesAnchor", description = "", category = ModuleCategory.MISC)
public class TokenTablesAnchor extends Module3 {
}
