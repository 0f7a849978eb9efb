package renviVik;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumberConversions {

    private NumberConversions() {
    }

    /**
     * Converts a number to BigDecimal or BigInteger (a fraction is dropped for BigInteger).
     */
    public static <T> T convert(Number number, Class<T> targetClass) {
        Object result;
        if (targetClass.isInstance(number)) {
            result = number;
        } else if (targetClass == BigDecimal.class) {
            result = number instanceof BigInteger ? new BigDecimal((BigInteger) number) : new BigDecimal(number.toString());
        } else if (targetClass == BigInteger.class) {
            result = number instanceof BigDecimal ? ((BigDecimal) number).toBigInteger()
                    : (number instanceof Double || number instanceof Float) ? new BigDecimal(number.toString()).toBigInteger()
                    : BigInteger.valueOf(number.longValue());
        } else {
            throw new IllegalArgumentException("Cannot convert [" + number + "] to " + targetClass.getName());
        }
        return targetClass.cast(result);
    }
}
