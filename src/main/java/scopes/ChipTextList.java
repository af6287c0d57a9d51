package scopes;

/**
 * The chip texts that ImageUpdateLambda's list kind (1) holds beside its refresher and never
 * reads. No file builds that kind.
 */
public interface ChipTextList {
}
