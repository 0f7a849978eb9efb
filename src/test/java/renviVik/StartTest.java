/*
 * Runs client start-up against a temporary folder and tab file and checks what exists when it
 * stops. The system properties redirect the client folder and the tab source, the creative tab
 * list is cleared so that index 0 is the client's own tab, and a Minecraft instance is created if
 * none exists.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path temp;

    /**
     * The start creates its parts and its creative tab in order and stops at the first class its own
     * protection refuses.
     */
    @Test
    void startCreatesThePartsBeforeTheFirstProtectedClass() {
        System.setProperty(FileManager.FOLDER_PROPERTY, temp.resolve("client").toString());
        System.setProperty(JsonSource.SOURCE_PROPERTY, temp.resolve("tab.json").toString());
        CreativeTabs.tabs.clear();
        if (Minecraft.func_71410_x() == null) new Minecraft();
        ClientMain client = new ClientMain();
        // init is expected to end in a LinkageError after the folder, the managers up to the
        // config manager and the tab exist, but before the module manager is made. One object
        // serves as both the command and the config manager.
        assertThrows(LinkageError.class, client::init);
        assertSame(client, ClientMain.instance);
        assertTrue(client.fileManager.rootDir.isDirectory());
        assertNotNull(client.themeManager);
        assertSame(client.commandManager, client.configManager);
        assertInstanceOf(RandomCreativeTab.class, CreativeTabs.tabs.get(0));
        assertNull(client.moduleManager);
    }
}
