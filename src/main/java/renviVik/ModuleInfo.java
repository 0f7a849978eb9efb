package renviVik;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A module's name, description, category and default key bind, read by {@link Module3}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleInfo {
    String name();

    String description() default "";

    ModuleCategory category();

    int keyBind() default 0;

    boolean enabled() default false;
}
