/*
 * Holds one view and the property values captured for it, plus the transitions that captured them;
 * equality and hashing use only the view and the values map.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.transition.Transition;

public final class TransitionValues {
    /**
     * The View with these values.
     */
    public final View view;
    public final HashMap<String, Object> values = new HashMap<>();

    public final ArrayList<Transition> targetedTransitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues otherTransitionValues = (TransitionValues) other;
            // The view is compared by identity and the values by map equality; targetedTransitions
            // is left out.
            return view == otherTransitionValues.view && this.values.equals(otherTransitionValues.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two parts as equals, so equal objects hash alike; a null view makes this
        // throw NullPointerException.
        return 31 * view.hashCode() + (values).hashCode();
    }

    @Override
    public String toString() {
        var s = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        var b = common.LogUtil.builderWith(s, "    view = ");
        b.append(view);
        s = b.append("\n").toString();
        s = intents.IntentFilterUtil.concat(s, "    values:");
        HashMap values = this.values;
        // Each captured value is written as an indented key-value pair on its own line.
        for (Object key : values.keySet()) {
            s = s + "    " + key + ": " + values.get(key) + "\n";
        }
        return s;
    }
}
