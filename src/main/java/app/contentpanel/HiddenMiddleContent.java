/*
 * Builds the middle content from its stub, then sets its container to GONE so it is hidden and
 * takes no layout space.
 */
package app.contentpanel;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class HiddenMiddleContent extends MiddleContent {
    public HiddenMiddleContent(Activity activity, ViewStub middleContentStub) {
        super(activity, middleContentStub);

        ((LinearLayoutCompat) container).setVisibility(View.GONE);
    }
}
