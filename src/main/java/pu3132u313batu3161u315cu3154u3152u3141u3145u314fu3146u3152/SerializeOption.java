package pu3132u313batu3161u315cu3154u3152u3141u3145u314fu3146u3152;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface SerializeOption {
    // Both flags default to true, so the annotation alone with no arguments changes nothing.
    boolean deserialize() default true;

    boolean serialize() default true;
}
