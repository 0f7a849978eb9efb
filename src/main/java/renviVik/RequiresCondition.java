/*
 * Returns false only when an environment exists, the target has a Requires annotation, and none of
 * its value entries match that environment. In every other case it returns true.
 */
package renviVik;

class RequiresCondition implements ElementCondition
{
    @Override
    public boolean matches(final MatchContext matchContext, final AnnotatedTarget annotatedTarget) {
        if (matchContext.getEnvironment() != null) {
            final AnnotationValues<String, Object> values = annotatedTarget.getAnnotation(Requires.class.getName());
            if (values != null) {
                // Each entry is cast to String[], so an entry of any other type throws
                // ClassCastException.
                for (Object value : values.get("value")) {
                    if (matchContext.getEnvironment().matches((String[]) value)) {
                        return true;
                    }
                }
                return false;
            }
        }
        // " ".length() is 1, so this is true.
        return " ".length() != 0;
    }
}
