/*
 * Tests a resolver that replaces ${...} placeholders in bean definitions with values from
 * Properties, system properties and Java Preferences. Definitions acts as the property source: it
 * hands out its definitions by name and keeps the resolver passed to applyResolver, so a test can
 * call it afterwards on new strings. The helpers build a single bean named "bean" with a scope and
 * a property p, and a resolver from alternating key and value arguments.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class PlaceholderResolverTest {

    /** Bean definitions by name, as a container would hand them to the resolver. */
    static class Definitions extends HashMap<String, BeanDefinition> implements PropertySource {
        /**
         * Left null until applyResolver is called; the tests read it only after process.
         */
        ValueResolver applied;

        public String[] getPropertyNames() { return keySet().toArray(new String[0]); }
        public BeanDefinition getDefinition(String name) { return get(name); }
        /**
         * Ignored here; only applyResolver keeps the resolver.
         */
        public void bindResolver(ValueResolver valueResolver) { }
        public void applyResolver(ValueResolver valueResolver) { applied = valueResolver; }
    }

    private static Definitions definitions(String scope, Object value) {
        GenericBeanDefinition bd = new GenericBeanDefinition("x.Bean", BeanDefinition.ROLE_APPLICATION);
        bd.setScope(scope);
        bd.getPropertyValues().put("p", value);
        Definitions source = new Definitions();
        source.put("bean", bd);
        return source;
    }

    private static PlaceholderPropertyResolver resolver(String... keyValues) {
        PlaceholderPropertyResolver resolver = new PlaceholderPropertyResolver();
        Properties props = new Properties();
        // Arguments are read in pairs; an odd count makes keyValues[i + 1] run past the end of the
        // array.
        for (int i = 0; i < keyValues.length; i += 2) {
            props.setProperty(keyValues[i], keyValues[i + 1]);
        }
        resolver.setProperties(props);
        return resolver;
    }

    @Test
    void resolvesPlaceholdersInBeanDefinitions() throws Exception {
        Definitions source = definitions("${scope}", "${host:localhost}:${port}");
        // Resolution nests: ${scope} gives "proto${suffix}", and ${suffix} gives "type", so the
        // scope becomes "prototype". ${host:localhost} has no host key and takes the default after
        // the colon, giving "localhost:80".
        resolver("scope", "proto${suffix}", "suffix", "type", "port", "80").process(source);
        BeanDefinition bd = source.get("bean");
        assertEquals("prototype", bd.getScope());
        assertEquals("localhost:80", bd.getPropertyValues().get("p"));
        // The resolver kept by the source still works after process, turning a-${port} into a-80.
        assertEquals("a-80", source.applied.resolve("a-${port}"));
    }

    @Test
    void unresolvableAndCircularPlaceholdersFailUnlessIgnored() throws Exception {
        // With no properties, ${nope} cannot be resolved, and the exception message is expected to
        // name the key.
        MemberInfoBase ex = assertThrows(MemberInfoBase.class,
                () -> resolver().process(definitions("${nope}", "v")));
        assertTrue(ex.getMessage().contains("nope"), ex.getMessage());
        // a refers to b and b back to a, so resolution must detect the loop and throw instead of
        // recursing forever.
        assertThrows(MemberInfoBase.class, () -> resolver("a", "${b}", "b", "${a}").process(definitions("${a}", "v")));

        PlaceholderPropertyResolver lenient = resolver("t", " x ");
        lenient.setIgnoreUnresolvable(true);
        lenient.setTrimValues(true);
        // With unresolvable placeholders ignored, ${nope} stays as written, and trimming turns " x
        // " into "x".
        Definitions source = definitions("${nope}", "${t}");
        lenient.process(source);
        assertEquals("${nope}", source.get("bean").getScope());
        assertEquals("x", source.get("bean").getPropertyValues().get("p"));
    }

    @Test
    void nullValueAndResolutionModes() throws Exception {
        // n resolves to "NULL", the same string given to setDefaultValue, so p is expected to end
        // up null.
        PlaceholderPropertyResolver resolver = resolver("k", "fromProps", "n", "NULL");
        resolver.setDefaultValue("NULL");
        Definitions source = definitions("${k}", "${n}");
        // By default the properties win, so k gives fromProps despite this system property; only
        // after switching to ENVIRONMENT_FIRST does the system value win.
        System.setProperty("k", "fromSystem");
        try {
            resolver.process(source);
            assertEquals("fromProps", source.get("bean").getScope());
            assertNull(source.get("bean").getPropertyValues().get("p"));
            resolver.setResolutionMode("ENVIRONMENT_FIRST");
            assertEquals("fromSystem", source.applied.resolve("${k}"));
        } finally {
            // Cleared in finally so that k does not leak into other tests.
            System.clearProperty("k");
        }
        assertThrows(IllegalArgumentException.class, () -> resolver.setResolutionMode("SOMETIMES"));
    }

    @Test
    void preferencesComeBeforeProperties() throws Exception {
        // Writes a real user Preferences node and removes it in finally. "sub/k" is found in child
        // node sub under key k, while "none/k" has no such node and falls back to the properties.
        java.util.prefs.Preferences node = java.util.prefs.Preferences.userRoot().node("renviVikTest");
        node.node("sub").put("k", "user");
        try {
            PreferencesPropertySource source = new PreferencesPropertySource();
            source.setUserNodePath("renviVikTest");
            source.initPreferences();
            Properties props = new Properties();
            props.setProperty("sub/k", "props");
            props.setProperty("none/k", "props");
            assertEquals("user", source.lookupProperty("sub/k", props));
            assertEquals("props", source.lookupProperty("none/k", props));
        } finally {
            node.removeNode();
        }
    }
}
