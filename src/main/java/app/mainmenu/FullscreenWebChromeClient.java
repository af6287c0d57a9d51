/*
 * Lets a WebView's content go full screen. The view that WebView hands over is placed in a black
 * container added on top of the activity's decor view. onShowCustomView saves the requested
 * orientation, adds the container and hides the system bars; onHideCustomView undoes those steps
 * and notifies WebView through the saved callback. A non-null customView marks full screen as
 * active, so a second show request is refused and a hide without a show is ignored.
 */
package app.mainmenu;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public final class FullscreenWebChromeClient extends WebChromeClient {

    public final Activity activity;
    public final FrameLayout.LayoutParams layoutParams;

    public FullscreenVideoContainer container;
    public View customView;
    public CustomViewCallback customViewCallback;
    public int originalOrientation;

    public FullscreenWebChromeClient(Activity activity) {
        // -1 is MATCH_PARENT in both dimensions, so the container fills the decor view and the web
        // view fills the container.
        this.layoutParams = new FrameLayout.LayoutParams(-1, -1);
        this.activity = activity;
    }

    public void setFullscreen(boolean enable) {
        Window window = activity.getWindow();
        android.view.WindowManager.LayoutParams winParams = window.getAttributes();
        if (enable) {
            // FLAG_FULLSCREEN hides the status bar for the window, and the view flags also hide
            // the navigation bar.
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (customView != null) {
                customView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (customView != null) {
                customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        // The edited attributes take effect only once they are written back to the window.
        window.setAttributes(winParams);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        setFullscreen(false);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(container);
        container = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        // Restores the orientation saved in onShowCustomView.
        activity.setRequestedOrientation(originalOrientation);
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null) {
            // Tells WebView at once that the new view was dismissed, and keeps the first view on
            // screen.
            callback.onCustomViewHidden();
            return;
        }
        // Saved before anything changes so onHideCustomView can restore it.
        originalOrientation = activity.getRequestedOrientation();
        container = new FullscreenVideoContainer(activity);
        container.addView(view, layoutParams);

        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.addView(container, layoutParams);

        customView = view;
        customViewCallback = callback;
        setFullscreen(true);
        super.onShowCustomView(view, callback);
    }
}
