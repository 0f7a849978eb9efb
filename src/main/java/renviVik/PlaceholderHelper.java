package renviVik;

import java.util.HashSet;
import java.util.Set;

/**
 * Replaces prefix-key-suffix placeholders (e.g. ${name}) with looked-up values. A placeholder may
 * give a default after the value separator (${name:default}); placeholders inside keys and inside
 * found values are resolved too. With ignoreUnresolvable, a placeholder with no value is left as
 * it is.
 */
public class PlaceholderHelper {

    /**
     * Finds the value for a placeholder key, or null.
     */
    public interface Lookup {
        String lookup(String key);
    }

    private final String prefix;
    private final String suffix;
    private final String valueSeparator;
    private final boolean ignoreUnresolvable;

    public PlaceholderHelper(String prefix, String suffix, String valueSeparator, boolean ignoreUnresolvable) {
        Assert.notNull(prefix, "Placeholder prefix must not be null");
        Assert.notNull(suffix, "Placeholder suffix must not be null");
        this.prefix = prefix;
        this.suffix = suffix;
        this.valueSeparator = valueSeparator;
        this.ignoreUnresolvable = ignoreUnresolvable;
    }

    /**
     * Throws IllegalArgumentException for a placeholder with no value and no default (unless
     * unresolvable ones are ignored), and for one that refers to itself.
     */
    public String resolvePlaceholders(String text, Lookup lookup) {
        Assert.notNull(text, "Text must not be null");
        return parse(text, lookup, new HashSet<String>());
    }

    private String parse(String text, Lookup lookup, Set<String> visiting) {
        StringBuilder result = new StringBuilder(text);
        int start = result.indexOf(this.prefix);
        while (start != -1) {
            int end = findEnd(result, start);
            if (end == -1) {
                break;
            }
            String placeholder = result.substring(start + this.prefix.length(), end);
            if (!visiting.add(placeholder)) {
                throw new IllegalArgumentException("Circular placeholder reference '" + placeholder + "' in property definitions");
            }
            String key = parse(placeholder, lookup, visiting);
            String value = lookup.lookup(key);
            if (value == null && this.valueSeparator != null) {
                int sep = key.indexOf(this.valueSeparator);
                if (sep != -1) {
                    value = lookup.lookup(key.substring(0, sep));
                    if (value == null) {
                        value = key.substring(sep + this.valueSeparator.length());
                    }
                }
            }
            if (value != null) {
                value = parse(value, lookup, visiting);
                result.replace(start, end + this.suffix.length(), value);
                start = result.indexOf(this.prefix, start + value.length());
            } else if (this.ignoreUnresolvable) {
                start = result.indexOf(this.prefix, end + this.suffix.length());
            } else {
                throw new IllegalArgumentException("Could not resolve placeholder '" + key + "' in value \"" + text + "\"");
            }
            visiting.remove(placeholder);
        }
        return result.toString();
    }

    private int findEnd(StringBuilder builder, int start) {
        String buf = builder.toString();
        int index = start + this.prefix.length();
        int nested = 0;
        while (index < buf.length()) {
            if (buf.startsWith(this.suffix, index)) {
                if (nested == 0) {
                    return index;
                }
                nested--;
                index += this.suffix.length();
            } else if (buf.startsWith(this.prefix, index)) {
                nested++;
                index += this.prefix.length();
            } else {
                index++;
            }
        }
        return -1;
    }
}
