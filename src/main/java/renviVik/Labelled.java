/*
 * Runtime-retained annotation for methods and types that attaches a single string key.
 */
package renviVik;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Labelled
{

    // The key has no default, so every use must give it.
    String key();

}
