/*
 * Runtime-retained type annotation holding a name, a description and a conflict mode, linked
 * through @Provider to RegisterOptionsProvider.
 */
package renviVik;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Provider(RegisterOptionsProvider.class)
public @interface RegisterOptions
{

    String name() default "";

    String description() default "";

    // If unset, the conflict mode is FAIL_ON_EXISTING.
    ConflictMode onConflict() default ConflictMode.FAIL_ON_EXISTING;

}
