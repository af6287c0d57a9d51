package accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility delegate of an adjustable control (kind 1: the sound-balance seek bar layout). It
 * offers the scroll-forward and scroll-backward actions, which the control answers by stepping
 * its value up or down (AccessibilitySeekBarLayout.performAccessibilityAction).
 */
public final class ActionDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ActionDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
    }
}
