/*
 * Runtime-retained annotation holding one double value, readable by reflection.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds a double value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DoubleBound {
    double value();
}
