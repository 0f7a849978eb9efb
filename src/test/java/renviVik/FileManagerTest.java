/*
 * Points the client's file folder at a temporary path that does not exist yet. It then saves and
 * reloads the text-line store through FileManager and checks what survives. It also checks that an
 * unreadable file loads nothing.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileManagerTest {

    @TempDir
    Path temp;
    ClientMain client;

    @BeforeEach
    void setUp() {
        // The nested folder is missing, so building FileManager must create it, as the first
        // test's directory check confirms.
        System.setProperty(FileManager.FOLDER_PROPERTY, temp.resolve("missing/client").toString());
        client = new ClientMain();
        client.fileManager = new FileManager();
        client.themeManager = new LineStore();
    }

    @Test
    void friendListRoundTripsThroughItsFile() {
        assertTrue(client.fileManager.rootDir.isDirectory());
        assertTrue(client.themeManager.matchPair("Alice", "Al"));
        assertFalse(client.themeManager.matchSingle("alice"));
        client.themeManager.add("Bob");
        client.fileManager.saveTextLines();

        client.themeManager = new LineStore();
        client.fileManager.loadTextLines();
        assertEquals("Al", client.themeManager.lines.get(0).getValue());
        assertTrue(client.themeManager.contains("BOB"));
        assertTrue(client.themeManager.hasKey("bob"));
        // The same hasKey call answers false the second time, so the first call changes the store.
        assertFalse(client.themeManager.hasKey("bob"));
    }

    @Test
    void unreadableFileLoadsNothing() {
        // A directory under the file's name makes reading fail, and loading then leaves the store
        // empty instead of throwing.
        assertTrue(new File(client.fileManager.rootDir, "friends.txt").mkdir());
        client.fileManager.loadTextLines();
        assertTrue(client.themeManager.lines.isEmpty());
    }
}
