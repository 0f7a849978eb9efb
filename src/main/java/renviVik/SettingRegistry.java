// Named by an integrity check; nothing else uses it.
package renviVik;

public class SettingRegistry {
}
