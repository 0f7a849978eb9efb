package renviVik;

public class VersionInfo {
    public static String getVersion() {
        Package pkg = VersionInfo.class.getPackage();
        return pkg != null ? pkg.getImplementationVersion() : null;
    }
}
