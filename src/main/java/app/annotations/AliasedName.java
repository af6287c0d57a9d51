/*
 * Runtime-retained annotation holding one name plus optional alternate names, empty when unset.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A name with alternate names.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AliasedName {
    String value();
    String[] alternate() default {};
}
