/*
 * Passes the bottom progress layout and stub to IntentTask, then looks up a progress bar, a
 * time-left text and a percent text from the activity and exposes them as final fields for callers
 * to update.
 */
package app.contentpanel;

import android.app.Activity;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import app.receiver.IntentTask;
import torritix.resources.IdRes;
import torritix.resources.LayoutRes;

public final class BottomContentProgress extends IntentTask {
    public final SeslProgressBar progressBar;
    public final AppCompatTextView timeLeftText;
    public final AppCompatTextView percentText;

    public BottomContentProgress(Activity activity, ViewStub settingsStub) {
        super(activity, settingsStub, LayoutRes.bottom_content_progress);

        progressBar = activity.findViewById(IdRes.progressbar_bottom_content_horizontal_progress);
        timeLeftText = activity.findViewById(IdRes.textview_bottom_content_progress_time_left);
        percentText = activity.findViewById(IdRes.textview_bottom_content_progress_percent);

        // With a max of 100 the progress value reads directly as a percentage: a value of 42 fills
        // 42 of the 100 steps.
        progressBar.setMax(100);
    }
}
