package priority;

/**
 * Source of a reflected declaration (an annotation or a Java element) that can let go of what it
 * holds.
 */
public interface SpinnerHolder {
    void dispose();
}
