/*
 * Base class that fixes the value passed to ApiLevelBase at 28.
 */
package app.transition;

import compat.ApiLevelBase;

public abstract class TransitionApi28 extends ApiLevelBase {
    public TransitionApi28() {
        super(28);
    }
}
