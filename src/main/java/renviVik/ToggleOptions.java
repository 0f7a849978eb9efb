/*
 * Runtime-retained type annotation with two boolean switches, cacheable and lazy, both false
 * unless set, linked through @Provider to DefaultTarget.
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
@Provider(DefaultTarget.class)
public @interface ToggleOptions
{

    boolean cacheable() default false;

    boolean lazy() default false;

}
