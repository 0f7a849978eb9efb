/*
 * Covers small support types one test at a time: entry maps, ordered advice pairs, a Log-backed
 * writer and error handler, and an object serializer. Later tests cover parameter-name resolvers,
 * a service-loader factory, exceptions carrying details, and the Requires condition. Logging is
 * observed through a dynamic proxy that records each call as text, so tests compare lists of
 * strings.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.commons.logging.Log;
import org.junit.jupiter.api.Test;

class FrameworkSupportTest {

    /** A Log that records "level:message" for each call. */
    private static Log recordingLog(List<String> lines) {
        return (Log) Proxy.newProxyInstance(Log.class.getClassLoader(), new Class<?>[]{Log.class},
                (proxy, method, args) -> {
                    // Every is-enabled check answers true, so each log level is reached.
                    if (method.getName().startsWith("is")) {
                        return true;
                    }
                    // Records the method name, the first argument and a second one when present,
                    // for example "warn:job:" followed by the cause.
                    lines.add(method.getName() + ":" + args[0] + (args.length > 1 ? ":" + args[1] : ""));
                    return null;
                });
    }

    @Test
    void mapsWrapEntriesAndRejectDuplicates() {
        EntryMap map = new EntryMap();
        map.putValue("Key", 1);
        assertEquals(1, map.getValue("Key"));
        assertEquals("Key", map.getEntry("Key").getKey());
        // findValue ignores case where getValue does not: "KEY" finds 1 only through findValue.
        assertEquals(1, map.findValue("KEY"));
        assertNull(map.getValue("KEY"));
        UniqueKeyMap unique = new UniqueKeyMap(null, new HashMap<>());
        unique.put("a", 1);
        // A second put for a key already present throws instead of replacing the value.
        assertThrows(IllegalStateException.class, () -> unique.put("a", 2));
    }

    static class Pair extends OrderedPair {
        final Advice advice;
        Pair(Advice advice) { this.advice = advice; }
        public Advice getAdvice() { return advice; }
        public Object getKey() { return "k"; }
    }

    /**
     * Adding Marker2 lets the lambda below supply an order; plain Advice leaves the pair at
     * Integer.MAX_VALUE.
     */
    interface OrderedAdvice extends Advice, Marker2 { }

    @Test
    void orderedPairTakesOrderFromItselfOrItsAdvice() {
        OrderedAdvice ordered = () -> 5;
        Pair pair = new Pair(ordered);
        assertEquals(5, pair.getOrder());
        pair.setOrder(1);
        assertEquals(1, pair.getOrder());
        assertEquals(Integer.MAX_VALUE, new Pair(new Advice() { }).getOrder());
        // Equality ignores the order set above: the pair with order 1 equals a fresh pair with the
        // same advice, but not one with other advice.
        assertEquals(pair, new Pair(ordered));
        assertNotEquals(pair, new Pair(new Advice() { }));
    }

    @Test
    void writersAndHandlersReportToTheirTargets() throws Exception {
        List<String> lines = new ArrayList<>();
        DebugLogWriter writer = new DebugLogWriter(recordingLog(lines));
        // Each complete line is logged at debug; the blank line is skipped, and "three", lacking a
        // newline, is not logged by this call.
        writer.write("one\ntwo\n\nthree");
        assertEquals(List.of("debug:one", "debug:two"), lines);
        assertThrows(IllegalArgumentException.class, () -> new DebugLogWriter(null));

        LoggingErrorHandler handler = new LoggingErrorHandler();
        handler.setLog(recordingLog(lines));
        Exception cause = new Exception("boom");
        // onFail logs at warn with the job name and cause, and it is the third recorded line after
        // the writer's two.
        handler.onFail(new MemberInfo("job", cause));
        assertEquals("warn:job:" + cause, lines.get(2));
        // onStart with a null cause throws MemberInfoCopy.
        assertThrows(MemberInfoCopy.class, () -> handler.onStart(new MemberInfo("job", null)));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ObjectSerializer().writeTo("text", out);
        assertEquals("text", new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(out.toByteArray())).readObject());
        // A plain Object is not Serializable, and writeTo reports it as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ObjectSerializer().writeTo(new Object(), out));
    }

    /**
     * Serves only as a reflection target; the resolver's answer, not this parameter's name, is
     * what the test sees.
     */
    public static void named(String first) {
    }

    @Test
    void resolversAndFactoriesAnswerCalls() throws Exception {
        Method m = getClass().getMethod("named", String.class);
        CompositeParameterNameResolver names = new CompositeParameterNameResolver();
        // With no resolvers added the composite returns null, and once one is added its answer is
        // returned.
        assertNull(names.getParameterNames(m));
        names.addResolver(new ParameterNameResolver() {
            public String[] getParameterNames(Method method) { return new String[]{"x"}; }
            public String[] getParameterNames(java.lang.reflect.Constructor<?> c) { return null; }
        });
        assertArrayEquals(new String[]{"x"}, names.getParameterNames(m));

        ServiceLoaderFactory services = new ServiceLoaderFactory() {
            protected Object lookupService(ServiceLoader<?> loader) { return loader.iterator().hasNext(); }
        };
        // No service type has been set, so getObject throws.
        assertThrows(IllegalArgumentException.class, services::getObject);
        assertEquals(true, new ServiceLoaderFactory() {
            { setServiceType(java.nio.charset.spi.CharsetProvider.class); }
            // With a type set, getObject returns what lookupService gives for the loader, here
            // true.
            protected Object lookupService(ServiceLoader<?> loader) { return loader != null; }
        }.getObject());
    }

    @Test
    void exceptionsAndNamesCarryTheirDetails() {
        AmbiguousMatchException ex = new AmbiguousMatchException(String.class, "a", "b");
        // Two candidates were given, so both the index and the message report 2, and the message
        // lists them comma-joined.
        assertEquals(2, ex.getIndex());
        assertTrue(ex.getMessage().endsWith("found 2: a,b"), ex.getMessage());
        assertEquals(new Failure("m", null), new Failure("m", null));
        // Failures compare by message and cause: the same message with null causes is equal, but a
        // different cause is not.
        assertNotEquals(new Failure("m", new Exception()), new Failure("m", null));
        // A name starting with a digit and a name holding a space are both rejected.
        assertThrows(IllegalArgumentException.class, () -> new Property("1bad"));
        assertThrows(IllegalArgumentException.class, () -> new Qualifier("a b"));
        assertEquals("Property 'ok'", new Property("ok").toString());
    }

    static class Failure extends ClientException2 {
        Failure(String message, Throwable cause) { super(message, cause); }
    }

    @Requires({"dev"})
    static class DevOnly { }

    @Test
    void requiresConditionMatchesActiveProfiles() {
        AnnotatedTarget target = type -> {
            AnnotationValues<String, Object> values = new AnnotationValues<>();
            // The annotation's value array is stored as one element of the list under "value", and
            // the target answers only for Requires.
            values.put("value", List.of((Object) DevOnly.class.getAnnotation(Requires.class).value()));
            return type.equals(Requires.class.getName()) ? values : null;
        };
        RequiresCondition condition = new RequiresCondition();
        // The first argument supplies a profile check, and the condition matches when that check
        // accepts "dev".
        assertTrue(condition.matches(() -> profiles -> List.of(profiles).contains("dev"), target));
        assertFalse(condition.matches(() -> profiles -> false, target));
        // A null check, like a target without Requires, counts as a match.
        assertTrue(condition.matches(() -> null, target));
        assertTrue(condition.matches(() -> profiles -> false, type -> null));
    }
}
