package renviVik;

import java.util.Set;

/**
 * Converts between the pairs of types it supports.
 */
public interface Converter {

    Set<TypePair> getSupportedTypes();

    Object convert(Object source, Point sourceType, Point targetType);

    /**
     * A source and target type.
     */
    final class TypePair {
        private final Class<?> sourceType;
        private final Class<?> targetType;

        public TypePair(Class<?> sourceType, Class<?> targetType) {
            this.sourceType = sourceType;
            this.targetType = targetType;
        }
    }
}
