package renviVik;

import java.io.IOException;

/**
 * Finds and reads class files.
 */
public interface ClassProvider {
    ClassEntry findClass(String className) throws IOException;

    ClassEntry createClassEntry(ChildOption resource) throws IOException;
}
