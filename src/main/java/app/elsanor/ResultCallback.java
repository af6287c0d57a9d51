/*
 * Single-method callback that receives a result as a plain Object.
 */
package app.elsanor;

public interface ResultCallback {
    void accept(Object object);
}
