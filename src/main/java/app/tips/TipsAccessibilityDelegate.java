/*
 * Builds the spoken label for a tips view by joining the fragment's content description with a
 * play or stop word, chosen by a mode fixed at construction.
 */
package app.tips;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.resources2.StringIds;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAnimationFragment;

public final class TipsAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TipsAnimationFragment fragment;
    /**
     * Zero selects the play word; every other value, negatives included, selects the stop word.
     */
    public final int mode;

    public TipsAccessibilityDelegate(TipsAnimationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        int mode = this.mode;
        TipsBasicFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // If the title has no mapped description, getContentDescription returns null, and
                // string concatenation renders it as the text "null" before the comma.
                accessibilityNodeInfo.setContentDescription(fragment.getContentDescription() + ", " + Application.instance.getString(StringIds.play));
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setContentDescription(fragment.getContentDescription() + ", " + Application.instance.getString(StringIds.stop));
                break;
        }
    }
}
