package compat;

/**
 * Base of the helpers written for one Android API level; keeps the level the helper was written
 * for.
 */
public abstract class ApiLevelBase {
    public final int apiLevel;

    protected ApiLevelBase(int apiLevel) {
        this.apiLevel = apiLevel;
    }
}
