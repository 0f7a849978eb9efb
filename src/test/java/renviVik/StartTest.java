package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @TempDir
    Path temp;

    /** The start creates its parts in order and stops at the first class its own protection refuses. */
    @Test
    void startCreatesThePartsBeforeTheFirstProtectedClass() {
        System.setProperty(FileManager.FOLDER_PROPERTY, temp.resolve("client").toString());
        if (Minecraft.func_71410_x() == null) new Minecraft();
        ClientMain client = new ClientMain();
        assertThrows(LinkageError.class, client::init);
        assertSame(client, ClientMain.instance);
        assertTrue(client.fileManager.rootDir.isDirectory());
        assertNotNull(client.themeManager);
        assertSame(client.commandManager, client.configManager);
        assertNull(client.moduleManager);
    }
}
