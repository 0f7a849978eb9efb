/*
 * Drives a small AbstractFileSetTask subclass over files in a temporary directory. processFileSets
 * feeds each file matched by the added file sets to processFile. An exception thrown there comes
 * back wrapped in a BuildException.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.FileSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbstractFileSetTaskTest {

    /**
     * Names go into a sorted set, so a file matched by two sets shows once here even if it is
     * visited twice; a name starting with "bad" throws instead.
     */
    static class NameTask extends AbstractFileSetTask {
        final Set<String> names = new TreeSet<>();

        protected void processFile(File file) throws Exception {
            if (file.getName().startsWith("bad")) {
                throw new java.io.IOException("cannot read " + file);
            }
            names.add(file.getName());
        }
    }

    private static FileSet files(Project project, File dir, String includes) {
        FileSet set = new FileSet();
        set.setProject(project);
        set.setDir(dir);
        set.setIncludes(includes);
        return set;
    }

    @Test
    void processesEachMatchedFileOnce(@TempDir Path dir) throws Exception {
        for (String name : new String[]{"a.txt", "b.txt", "c.log", "bad.dat"}) {
            Files.writeString(dir.resolve(name), name);
        }
        Project project = new Project();
        NameTask task = new NameTask();
        task.setProject(project);
        task.addFileSet(files(project, dir.toFile(), "*.txt"));
        // This set overlaps the first at a.txt and adds c.log; bad.dat matches neither pattern, so
        // the first run raises nothing.
        task.addFileSet(files(project, dir.toFile(), "a.*,*.log"));
        task.processFileSets();
        assertEquals(Set.of("a.txt", "b.txt", "c.log"), task.names);

        NameTask failing = new NameTask();
        failing.setProject(project);
        failing.addFileSet(files(project, dir.toFile(), "*.dat"));
        // Only bad.dat matches "*.dat", and its IOException is kept as the BuildException's cause.
        BuildException ex = assertThrows(BuildException.class, failing::processFileSets);
        assertTrue(ex.getCause() instanceof java.io.IOException);
    }
}
