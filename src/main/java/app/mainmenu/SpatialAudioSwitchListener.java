/*
 * Forwards head-tracking switch changes to the owning SpatialAudioActivity by calling
 * setHeadTracking with the new checked value.
 */
package app.mainmenu;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;

public final class SpatialAudioSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final SpatialAudioActivity activity;

    public SpatialAudioSwitchListener(SpatialAudioActivity spatialAudioActivity, int i) {
        this.index = i;
        this.activity = spatialAudioActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Index 0 and every other value take identical paths, so the index never changes the
        // result. The checked state z is passed straight through.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.setHeadTracking(z);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.setHeadTracking(z);
                return;
        }
    }
}
