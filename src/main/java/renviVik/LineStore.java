package renviVik;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend list: player names, each with the name it is shown under. The file manager saves it as
 * text lines and loads it at start.
 */
public class LineStore {

    public final List<LineEntry> lines = new ArrayList<>();

    /** Adds a friend shown under another name; false if the player is a friend already. */
    public boolean matchPair(String name, String alias) {
        if (contains(name))
            return false;
        lines.add(new LineEntry(name, alias));
        return true;
    }

    public boolean matchSingle(String name) {
        return matchPair(name, name);
    }

    /** Removes a friend; false if the player was none. */
    public boolean hasKey(String name) {
        return lines.removeIf(entry -> entry.getName().equalsIgnoreCase(name));
    }

    public void add(String name) {
        matchSingle(name);
    }

    public void remove(String name) {
        hasKey(name);
    }

    public boolean contains(String name) {
        for (LineEntry entry : lines)
            if (entry.getName().equalsIgnoreCase(name))
                return true;
        return false;
    }

    public static class LineEntry {

        private final String name;
        private final String value;

        public LineEntry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
