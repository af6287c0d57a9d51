package app.ui2;

/**
 * Implementations report their current state as an int array.
 */
public interface Stateful
{
    /**
     * Gets current state
     */
    int[] getState();
}
