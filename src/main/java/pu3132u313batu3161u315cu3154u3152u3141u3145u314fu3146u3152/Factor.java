package pu3132u313batu3161u315cu3154u3152u3141u3145u314fu3146u3152;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Factor {
    // Required with no default; allowed on fields and types and readable at runtime.
    double value();
}
