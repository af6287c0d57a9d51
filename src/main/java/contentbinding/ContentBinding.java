package contentbinding;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import torritix.resources.IdRes;
import torritix.resources.LayoutRes;

/**
 * The top part of an update screen, inflated into its view stub: a title and an extra line under
 * it, hidden while it has no text.
 */
public final class ContentBinding {
    public final TextView titleView;
    public final TextView extraView;

    public ContentBinding(Activity activity, ViewStub viewStub) {
        viewStub.setLayoutResource(LayoutRes.top_content_guide);
        viewStub.inflate();
        this.titleView = activity.findViewById(IdRes.textview_top_content_guide_title);
        this.extraView = activity.findViewById(IdRes.textview_top_content_guide_text);
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }

    public final void setExtraText(String text) {
        this.extraView.setText(text);
        this.extraView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
