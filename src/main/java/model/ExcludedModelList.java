package model;

import java.util.HashSet;

/**
 * The model and region lists of the automatic software update, by kind: 0 the phone models on
 * which setup offers no automatic update of the earbuds, 1 the models and countries where that
 * update is opt-in (setup leaves its box unchecked, and the home screen shows the auto-update
 * card). The entries were literals of the first commit's initializer, which did not survive; the
 * lists hold none of them until they are known.
 */
public final class ExcludedModelList extends HashSet<String> {
    public final int kind;

    public ExcludedModelList(int kind) {
        this.kind = kind;
    }
}
