package refresh;

/**
 * The listener that ImageUpdateLambda's list kind (1) holds beside its refresher and never calls.
 * No file builds that kind.
 */
public interface ImageListener {
}
