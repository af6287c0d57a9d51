/*
 * A frame layout with a black background, which FullscreenWebChromeClient uses to hold web content
 * shown full screen.
 */
package app.mainmenu;

import android.app.Activity;
import android.widget.FrameLayout;

import colors.ContextColorUtil;

public final class FullscreenVideoContainer extends FrameLayout {
    public FullscreenVideoContainer(Activity activity) {
        super(activity);
        setBackgroundColor(ContextColorUtil.getColor(activity, android.R.color.black));
    }
}
