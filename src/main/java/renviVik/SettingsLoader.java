package renviVik;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules' settings as text, a line each: {@code module:setting:value}, where the setting names
 * "enabled" and "key" stand for the module's state and key bind. FileManager saves and loads it,
 * UrlSoundCommand applies text it fetches.
 */
public class SettingsLoader {

    public static void parseEntries(List<String> lines) {
        for (String line : lines) {
            String[] cells = line.trim().split(":", 3);
            Module3 module = cells.length == 3 ? ModuleManager.findByName(cells[0]) : null;
            if (module == null)
                continue;
            if (cells[1].equalsIgnoreCase("enabled"))
                module.setEnabled(Boolean.parseBoolean(cells[2]));
            else if (cells[1].equalsIgnoreCase("key"))
                module.setKeyBind(Integer.parseInt(cells[2]));
            else
                for (Setting3 setting : module.getSettings())
                    if (setting.getName().equalsIgnoreCase(cells[1]))
                        setting.setFromString(cells[2]);
        }
    }

    public static List<String> toEntries() {
        List<String> lines = new ArrayList<>();
        for (Module3 module : ModuleManager.getModules()) {
            lines.add(module.getName() + ":enabled:" + module.isEnabled());
            lines.add(module.getName() + ":key:" + module.getKeyBind());
            for (Setting3<?> setting : module.getSettings())
                lines.add(module.getName() + ":" + setting.getName() + ":" + setting.getValue());
        }
        return lines;
    }
}
