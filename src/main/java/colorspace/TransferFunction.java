/*
 * A single-method function that maps one double channel value to another.
 */
package colorspace;

public interface TransferFunction {
    double transfer(double d);
}
