package renviVik;

import java.util.HashMap;
import java.util.Map;

/**
 * A module that a script file defines (KeyBindManager). Its blocks, kept under the name in their
 * header, run when the module is enabled ("enable"), when it is disabled ("disable") and on each
 * update while it is enabled ("update").
 */
public class ScriptRule extends Module3 {

    public final Map<String, StringDecryptor> stringDecryptors = new HashMap<>();
    private final ModuleCategory category;

    public ScriptRule(String name, ModuleCategory category) {
        super(name);
        this.category = category;
    }

    @Override
    public ModuleCategory getCategory() {
        return category;
    }

    @Override
    public void onEnable() {
        run("enable");
    }

    @Override
    public void onDisable() {
        run("disable");
    }

    @EventTarget
    public void onUpdateEvent(UpdateEvent event) {
        run("update");
    }

    private void run(String block) {
        StringDecryptor decryptor = stringDecryptors.get(block);
        if (decryptor != null)
            decryptor.run();
    }
}
