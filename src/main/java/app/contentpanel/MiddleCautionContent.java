/*
 * Builds the middle content from its stub, makes its container visible and looks up the caution
 * text view from the activity so callers can fill it.
 */
package app.contentpanel;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import torritix.resources.IdRes;

public final class MiddleCautionContent extends MiddleContent {
    public final AppCompatTextView cautionText;

    public MiddleCautionContent(Activity activity, ViewStub middleContentStub) {
        super(activity, middleContentStub);

        ((LinearLayoutCompat) container).setVisibility(View.VISIBLE);
        cautionText = activity.findViewById(IdRes.textview_middle_content_caution_text);
    }
}
