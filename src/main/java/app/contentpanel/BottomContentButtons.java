/*
 * Passes the shared bottom buttons layout and stub to IntentTask, then looks up only its second
 * button from the activity; BottomContentTwoButtons passes the same layout and also shows the
 * first.
 */
package app.contentpanel;

import android.app.Activity;
import android.view.ViewStub;
import android.widget.Button;

import app.receiver.IntentTask;
import torritix.resources.IdRes;
import torritix.resources.LayoutRes;

public final class BottomContentButtons extends IntentTask {
    public final Button secondButton;

    public BottomContentButtons(Activity activity, ViewStub settingsStub) {
        super(activity, settingsStub, LayoutRes.bottom_content_buttons);

        secondButton = activity.findViewById(IdRes.button_bottom_content_second);
    }
}
