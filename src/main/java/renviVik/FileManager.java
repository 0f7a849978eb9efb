package renviVik;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;

/**
 * Keeps the client's files in one folder: the folder named by the system property
 * {@value #FOLDER_PROPERTY}, or else a folder in the game directory.
 */
public class FileManager {

    public static final String FOLDER_PROPERTY = "renviVik.folder";

    public final File rootDir;
    /** The same folder: the script screen imports into it. */
    public final File directory;
    public final File iconFile;
    private final File friendsFile;
    private final File blocksFile;
    private final File rulesFile;
    private final File hudFile;

    public FileManager() {
        String folder = System.getProperty(FOLDER_PROPERTY);
        rootDir = folder != null ? new File(folder) : new File(Minecraft.func_71410_x().field_71412_D, "renviVik");
        rootDir.mkdirs();
        directory = rootDir;
        iconFile = new File(rootDir, "icon.png");
        friendsFile = new File(rootDir, "friends.txt");
        blocksFile = new File(rootDir, "xray.txt");
        rulesFile = new File(rootDir, "settings.txt");
        hudFile = new File(rootDir, "hud.json");
    }

    /** Loads at start what the client keeps here: scripts, friends, X-ray blocks, module settings, HUD layout. */
    public void loadAll() {
        ClientMain.instance.keyBindManager.loadFiles();
        loadTextLines();
        loadBlocks();
        SettingsLoader.parseEntries(readLines(rulesFile));
        loadHud();
    }

    /** Saves the friend list, a friend a line: name, then the name it is shown under. */
    public void saveTextLines() {
        List<String> lines = new ArrayList<>();
        for (LineStore.LineEntry entry : ClientMain.instance.themeManager.lines)
            lines.add(entry.getName() + ":" + entry.getValue());
        writeLines(friendsFile, lines);
    }

    public void loadTextLines() {
        for (String line : readLines(friendsFile)) {
            String[] pair = line.split(":", 2);
            ClientMain.instance.themeManager.matchPair(pair[0], pair.length > 1 ? pair[1] : pair[0]);
        }
    }

    /** Saves the X-ray block list, a block id a line. */
    public void saveBlocks() {
        List<String> lines = new ArrayList<>();
        for (Block block : XRayModule.xrayBlocks)
            lines.add(String.valueOf(Block.func_149682_b(block)));
        writeLines(blocksFile, lines);
    }

    /** Replaces the X-ray block list with the saved one, if there is one. */
    public void loadBlocks() {
        if (!blocksFile.exists())
            return;
        XRayModule.xrayBlocks.clear();
        for (String line : readLines(blocksFile))
            XRayModule.xrayBlocks.add(Block.func_149729_e(Integer.parseInt(line.trim())));
    }

    /** Saves every module's state, key and settings in the text that SettingsLoader applies. */
    public void saveRules() {
        writeLines(rulesFile, SettingsLoader.toEntries());
    }

    /** Saves the HUD layout. */
    public void saveHud() {
        writeLines(hudFile, Collections.singletonList(new ModuleConfig(ClientMain.instance.serverTracker).toJson()));
    }

    /** Replaces the HUD with the saved layout, if there is one. */
    public void loadHud() {
        if (hudFile.exists())
            ClientMain.instance.serverTracker = new ModuleConfig(String.join("\n", readLines(hudFile))).readModules();
    }

    /** The file's lines; none if it is missing or cannot be read. */
    static List<String> readLines(File file) {
        if (!file.exists())
            return new ArrayList<>();
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    static void writeLines(File file, List<String> lines) {
        try {
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
