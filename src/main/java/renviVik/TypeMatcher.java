/*
 * Decides whether one generic type can be assigned to another. It recurses through Class,
 * ParameterizedType and WildcardType, and uses ClassLoadChecker for the raw-class test.
 */
package renviVik;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class TypeMatcher {

    private TypeMatcher() {
    }

    /**
     * Whether a value of generic type rhsType can be assigned to lhsType. Parameterized types
     * must agree on their raw types and arguments; a wildcard or bare class on the left accepts
     * any arguments.
     */
    public static boolean isAssignable(Type lhsType, Type rhsType) {
        // Identical types and an Object target match at once, before any raw-class work.
        if (lhsType.equals(rhsType) || Object.class == lhsType) {
            return true;
        }
        if (lhsType instanceof Class) {
            // A parameterized right side is reduced to its raw class, so List<String> is
            // assignable to a bare List.
            return ClassLoadChecker.isAssignable((Class<?>) lhsType, rawClass(rhsType));
        }
        if (lhsType instanceof ParameterizedType) {
            ParameterizedType lhs = (ParameterizedType) lhsType;
            if (!ClassLoadChecker.isAssignable(rawClass(lhs), rawClass(rhsType))) {
                return false;
            }
            // A bare class on the right fails against a parameterized left, for example a raw List
            // against List<String>.
            if (!(rhsType instanceof ParameterizedType)) {
                return false;
            }
            Type[] lhsArgs = lhs.getActualTypeArguments();
            Type[] rhsArgs = ((ParameterizedType) rhsType).getActualTypeArguments();
            if (lhsArgs.length != rhsArgs.length) {
                return false;
            }
            for (int i = 0; i < lhsArgs.length; i++) {
                // Arguments must be equal, not just assignable, so List<Integer> does not match
                // List<Number>. A wildcard argument on the left accepts any argument.
                if (!(lhsArgs[i] instanceof WildcardType) && !lhsArgs[i].equals(rhsArgs[i])) {
                    return false;
                }
            }
            return true;
        }
        if (lhsType instanceof WildcardType) {
            // Every upper bound must accept the right side; for ? extends Number, that bound is
            // Number. Lower bounds are never read.
            return Arrays.stream(((WildcardType) lhsType).getUpperBounds()).allMatch(b -> isAssignable(b, rhsType));
        }
        // Any other left type that was not equal to the right side, such as a type variable, gives
        // false.
        return false;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Wildcards, type variables and other kinds of Type fall back to Object.class.
        return Object.class;
    }
}
