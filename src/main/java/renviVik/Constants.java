/*
 * Holds one shared MethodFilter in a class with a private constructor, so the filter is reached
 * only through its static field.
 */
package renviVik;

import java.lang.reflect.Method;

final class Constants {

    /**
     * Matches every method statically and never asks for the call's arguments.
     */
    static final MethodFilter DEFAULT = new MethodFilter() {
        @Override
        public boolean matches(Method method, Class<?> type) {
            return true;
        }

        @Override
        public boolean isActive() {
            return false;
        }

        @Override
        public boolean matchesWithArgs(Method method, Class<?> type, Object... args) {
            return true;
        }
    };

    /**
     * Private, so no instance is ever created.
     */
    private Constants() {
    }
}
