package app.contentpanel;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;

import app.receiver.IntentTask;
import torritix.resources.IdRes;
import torritix.resources.LayoutRes;

/**
 * Base of the middle content panels of the update screens: inflates the full middle content
 * layout into the activity's stub. It shows the update information header (title, subtitle and
 * description) and holds the caution container, which each subclass shows or hides.
 */
public abstract class MiddleContent extends IntentTask {
    public final View container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView descriptionText;

    protected MiddleContent(Activity activity, ViewStub middleContentStub) {
        super(activity, middleContentStub, LayoutRes.middle_content_full);
        container = activity.findViewById(IdRes.layout_middle_content_caution);
        titleText = activity.findViewById(IdRes.textview_middle_content_software_update_information_title);
        subtitleText = activity.findViewById(IdRes.textview_middle_content_software_update_information_version);
        descriptionText = activity.findViewById(IdRes.textview_middle_content_whatsnew_description);
    }

    /** A null or empty subtitle hides its line. */
    public final void setSubtitle(String subtitle) {
        setText(subtitleText, subtitle);
    }

    /** Sets the header's title and description; a null or empty description hides its line. */
    public final void setHeader(String title, String description) {
        setText(titleText, title);
        setText(descriptionText, description);
    }

    private static void setText(AppCompatTextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Multi-line text with a bullet before each line (one BulletSpan per line, sized by the text
     * view's paint). For example "A\nB" shows as two bulleted lines.
     */
    public static CharSequence styleText(AppCompatTextView textView, String text) {
        SpannableString styled = new SpannableString(text);
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            if (end > start) {
                styled.setSpan(new BulletSpan(textView), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end + 1;
        }
        return styled;
    }
}
