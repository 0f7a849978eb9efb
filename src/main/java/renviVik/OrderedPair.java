/*
 * Base for pairs of an advice and a key, which carry an order and compare equal by those two parts
 * alone.
 */
package renviVik;

import java.io.Serializable;

public abstract class OrderedPair implements PairKey, Marker2, Serializable {

    private Integer order;

    public OrderedPair() {}

    public void setOrder(int i) {

        order = i;
    }

    @Override
    public int getOrder() {
        // An order set by setOrder comes first; otherwise a Marker2 advice supplies its own order,
        // and any other pair gets the largest int.
        if (order != null)
            return order;
        Advice advice = getAdvice();
        if (advice instanceof Marker2) {
            return ((Marker2) advice).getOrder();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof PairKey) {
            PairKey other = (PairKey) o;
            return ArgumentUtils.nullSafeEquals(getAdvice(), other.getAdvice())
                    && ArgumentUtils.nullSafeEquals(getKey(), other.getKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash, so pairs that equals matches always share one.
        return PairKey.class.hashCode();
    }
}
