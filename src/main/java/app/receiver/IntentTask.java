package app.receiver;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

/**
 * Base of the bottom content panels of the update screens: inflates the given layout into the
 * activity's stub, after which the panel finds its views in the activity.
 */
public abstract class IntentTask {
    public final Activity activity;
    public final View view;

    protected IntentTask(Activity activity, ViewStub stub, int layoutId) {
        this.activity = activity;
        stub.setLayoutResource(layoutId);
        this.view = stub.inflate();
    }
}
