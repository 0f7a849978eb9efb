/*
 * Checks CollectionConverter splitting a comma-separated string into the target collection. Each
 * piece is trimmed and, when the target names an element type, converted with a delegate. Also
 * checks CurrencyConverter reading currency codes.
 */
package renviVik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Currency;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FrameworkConversionTest {

    /**
     * The delegate accepts any Integer target and parses the string with Integer.valueOf, so bad
     * text throws NumberFormatException.
     */
    private static final ConditionalConverter TO_INTEGER = new ConditionalConverter() {
        public boolean matches(Point sourceType, Point targetType) {
            return targetType.getType() == Integer.class;
        }

        public Object convert(Object source, Point sourceType, Point targetType) {
            return Integer.valueOf((String) source);
        }
    };

    @Test
    void collectionConverterSplitsAndConvertsElements() {
        CollectionConverter converter = new CollectionConverter(TO_INTEGER);
        Point text = new Point(String.class);
        Point ints = new Point(List.class, new Point(Integer.class));
        assertEquals(List.of(1, 2, 3), converter.convert("1, 2,3", text, ints));
        // With no element type the pieces stay strings, and a Set drops the repeated "a".
        assertEquals(Set.of("a", "b"), converter.convert(" a,b ,a", text, new Point(Set.class)));
        assertNull(converter.convert(null, text, ints));
        // A trailing comma keeps an empty last element, while empty input gives an empty list.
        assertEquals(List.of("a", ""), converter.convert("a,", text, new Point(List.class)));
        assertEquals(List.of(), converter.convert("", text, ints));
        assertTrue(converter.matches(text, new Point(Set.class)));
        // No delegate matches a Long element type, so matches answers false.
        assertFalse(converter.matches(text, new Point(List.class, new Point(Long.class))));
        assertThrows(NumberFormatException.class, () -> converter.convert("1,x", text, ints));
    }

    @Test
    void currencyConverterParsesCodes() {
        assertEquals(Currency.getInstance("EUR"), new CurrencyConverter().apply("EUR"));
        // "EURO" is not a valid code, and the failure surfaces as IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new CurrencyConverter().apply("EURO"));
    }
}
