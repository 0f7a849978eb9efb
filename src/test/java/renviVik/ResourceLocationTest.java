/*
 * Tests loading properties files as named resources and finding class-path resources and class
 * files. ResourceLocation2 reads its file when constructed, is named after the file, can be
 * renamed with withPath and returns to the file name with withoutPath. A file can also be wrapped
 * under a chosen name through ResourceLoader2, ResourceLocator and ResourceLoaderImpl.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourceLocationTest {

    @Test
    void loadsPropertiesFromResources(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("app.properties");
        Files.writeString(file, "a=1\nb = two\n");
        ResourceLocation2 location = new ResourceLocation2(file.toString());
        assertEquals("app.properties", location.getName());
        // matches tells whether the file has the key, and b reads as "two" despite the spaces
        // around =.
        assertTrue(location.matches("b"));
        assertFalse(location.matches("c"));
        assertEquals("two", location.getProperty("b"));
        ResourceLocation2 renamed = location.withPath("custom");
        assertEquals("custom", renamed.getName());
        assertEquals("app.properties", renamed.withoutPath().getName());

        Resource2<?> named = new ResourceLoaderImpl().createResource("n", new ResourceLocator(new ResourceLoader2().resolve(file.toUri().toString())));
        assertEquals("n", named.getName());
        assertEquals("1", named.getProperty("a"));
        // A missing file fails at construction with FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> new ResourceLocation2(dir.resolve("missing.properties").toString()));
    }

    @Test
    void findsClassPathResources() throws Exception {
        // Only a prefix such as classpath*: marks a string as a resource path.
        assertTrue(ResourceFactory.isResourcePath("classpath*:x.xml"));
        assertFalse(ResourceFactory.isResourcePath("plain/path"));
        // resourceOf(null) yields a resolver, and passing an existing one back returns that same
        // object.
        Resource resolver = ResourceFactory.resourceOf(null);
        assertSame(resolver, ResourceFactory.resourceOf(resolver));
        assertTrue(resolver.getResource("classpath:renviVik/ClassReader.class").exists());
        assertFalse(resolver.getResource("classpath:renviVik/None.class").exists());
        // A nested class written with a dot is found under its binary name.
        ClassEntry nested = new ClassResourceProvider().findClass("renviVik.Converter.TypePair");
        assertEquals("renviVik.Converter$TypePair", nested.getClassNode().getClassName());
    }
}
