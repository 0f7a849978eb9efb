package renviVik;

/**
 * What registering under a name that is taken does.
 */
public enum ConflictMode {
    FAIL_ON_EXISTING
}
