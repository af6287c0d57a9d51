/*
 * Gives a coroutine frame a link to its caller's frame, one step of the call chain.
 */
package coroutine.impl;

public interface CoroutineCallerFrame {
    CoroutineCallerFrame getCallerFrame();
}
