/*
 * Gives an animation view a spoken accessibility description made of the spatial audio description
 * followed by an action label. Id 0 appends the play label and any other id appends the stop
 * label; the two branches differ only in that last string.
 */
package app.mainmenu;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.samsung.accessory.obsato.Application;

import app.resources2.StringIds;
import kotlin.jvm.internal.Intrinsics;

public final class SpatialAudioAccessibilityDelegate extends View.AccessibilityDelegate {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SpatialAudioAccessibilityDelegate(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(accessibilityNodeInfo, "info");
                // The super call fills the default node info first, and the content description
                // set after it replaces whatever the view supplied.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Both strings are read from the application instance on each call and joined with
                // a comma and a space, giving text of the form description, play.
                accessibilityNodeInfo.setContentDescription(Application.instance.getString(StringIds.animation_advanced_spatial_audio_desc) + ", " + Application.instance.getString(StringIds.play));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setContentDescription(Application.instance.getString(StringIds.animation_advanced_spatial_audio_desc) + ", " + Application.instance.getString(StringIds.stop));
                return;
        }
    }
}
