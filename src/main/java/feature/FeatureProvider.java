package feature;

/**
 * The earbuds' feature model that the feature checker holds: the extended status hands it each
 * revision, which adds or removes the revision-bound features of the checker's set.
 */
public interface FeatureProvider {
}
