/*
 * Runtime-retained, documented annotation for types that carries a list of classes in its value
 * element.
 */
package renviVik;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeListAnnotation {

    Class<?>[] value();

}
