package pu3132u313batu3161u315cu3154u3152u3141u3145u314fu3146u3152;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Converter2 {
    // Defaults to true, while value has no default and must always be given.
    boolean nullSafe() default true;

    /**
     * 转换器
     */
    Class<?> value();
}
