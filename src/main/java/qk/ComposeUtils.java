/*
 * Builds the intent that a Glance widget's start-activity action opens. It picks the target by the
 * action's concrete type, then copies the action's parameters onto that intent as extras, each
 * keyed by its parameter key's name.
 */
package qk;

import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.StartActivityAction;
import androidx.glance.action.StartActivityClassAction;
import androidx.glance.action.StartActivityComponentAction;
import androidx.glance.appwidget.action.StartActivityIntentAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.AppContext;
import kotlin.Pair;

/**
 * The intent a widget's start-activity action opens: the action's component, activity class
 * (in this app) or intent, with the action's parameters added as extras under their names.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static Intent createStartActivityIntent(StartActivityAction action, ActionParameters parameters) {
        Intent intent;
        // The three supported action types are checked in turn. A component action gives an
        // otherwise empty intent aimed at that component.
        if (action instanceof StartActivityComponentAction) {
            intent = new Intent().setComponent(((StartActivityComponentAction) action).getComponentName());
        } else if (action instanceof StartActivityClassAction) {
            // The app context supplies the package, so the class must be an activity of this app.
            intent = new Intent(AppContext.get(), ((StartActivityClassAction) action).getActivityClass());
        } else if (action instanceof StartActivityIntentAction) {
            // The intent the action returns is the one the extras are added to and returned.
            intent = ((StartActivityIntentAction) action).getIntent();
        } else {
            throw new IllegalStateException("Action type not defined in app widget package: " + action);
        }
        // Each parameter becomes a name/value pair. With no parameters the bundle is empty and the
        // intent gains no extras.
        Map<ActionParameters.Key<? extends Object>, Object> values = parameters.asMap();
        List<Pair<String, Object>> pairs = new ArrayList<>();
        for (Map.Entry<ActionParameters.Key<? extends Object>, Object> entry : values.entrySet()) {
            pairs.add(new Pair<>(entry.getKey().getName(), entry.getValue()));
        }
        intent.putExtras(BundleKt.bundleOf(pairs.toArray(new Pair[0])));
        return intent;
    }
}
