package priority;

/**
 * Has a priority to be run by; 0 is normal.
 */
public interface PriorityProvider {
    int getPriority();
}
