/*
 * Passes the same buttons layout as BottomContentButtons to IntentTask, then looks up both buttons
 * from the activity and makes the first one visible.
 */
package app.contentpanel;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import app.receiver.IntentTask;
import torritix.resources.IdRes;
import torritix.resources.LayoutRes;

public final class BottomContentTwoButtons extends IntentTask {
    public final Button firstButton;
    public final Button secondButton;

    public BottomContentTwoButtons(Activity activity, ViewStub settingsStub) {
        super(activity, settingsStub, LayoutRes.bottom_content_buttons);

        firstButton = activity.findViewById(IdRes.button_bottom_content_first);
        // Set explicitly because BottomContentButtons never touches this button and leaves its
        // visibility to the layout.
        firstButton.setVisibility(View.VISIBLE);
        secondButton = activity.findViewById(IdRes.button_bottom_content_second);
    }
}
