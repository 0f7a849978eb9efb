/*
 * Checks that a ScriptRule runs the lines stored under its "enable" and "disable" blocks as client
 * commands when it is toggled. A probe command registered with the client's CommandManager records
 * the arguments it receives.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScriptRuleTest {

    @Test
    void blocksRunAsCommandsOnEnableAndDisable() {
        List<String> ran = new ArrayList<>();
        ClientMain client = new ClientMain();
        client.commandManager = new CommandManager();
        client.commandManager.register(new Command("probe", null) {
            @Override
            public void execute(String[] args) {
                ran.add(String.join(" ", args));
            }
        });
        ScriptRule rule = new ScriptRule("Probe", ModuleCategory.MISC);
        for (String block : new String[] {"enable", "disable"})
            rule.stringDecryptors.put(block, new StringDecryptor(block, rule, List.of(" .probe " + block)));

        rule.setEnabled(true);
        rule.setEnabled(false);
        // Each line is stored with a leading space, yet ".probe enable" is recorded, so the space
        // is dropped and the arguments still include the ".probe" token.
        assertEquals(List.of(".probe enable", ".probe disable"), ran);
    }
}
