/*
 * Runtime-retained annotation naming a class, with a nullSafe flag that defaults to true.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names a converter class.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterAnnotation {
    Class value();
    boolean nullSafe() default true;
}
