package renviVik;


public interface SettingsProvider {

    StringArraySetting getSettings();

}
