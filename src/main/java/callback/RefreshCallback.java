package callback;

import android.view.View;

import app.obsato.handlers.Refreshable;
import app.resources2.ViewIds;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.AboutGalaxyWearableActivity;

/**
 * Hands the answer to a plug-in information request back to the screen that asked. The about
 * screen (kind 28) hides its progress spinner and shows the update state it now reads.
 */
public final class RefreshCallback implements Refreshable {
    public final int kind;
    public final Object target;

    public RefreshCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void refresh() {
        AboutGalaxyWearableActivity activity = (AboutGalaxyWearableActivity) this.target;
        activity.findViewById(ViewIds.progress_app_update).setVisibility(View.INVISIBLE);
        activity.refreshUpdateState();
    }
}
