/*
 * Binds one of two rows in a menu item view, chosen by the kind given at construction. Kind 0
 * shows or hides the ambient-sound-during-calls row by feature support and wires its click with
 * action 8. Any other kind wires only the reset row's click, with action 14.
 */
package app.menu;

import android.view.View;

import androidx.fragment.app.z_2;

import app.legal.ClickDispatcher;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

public final class AmbientCallsItemBinder implements ItemBinder {
    /**
     * 0 selects the during-calls row; every other value selects the reset row.
     */
    public final int kind;
    public final z_2 fragment;

    public AmbientCallsItemBinder(int kind, z_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void bind(View view) {
        switch (kind) {
            case 0:
                View visibility = view.findViewById(app.resources2.ViewIds.layout_visible_during_calls);
                // GONE rather than INVISIBLE, so an unsupported row takes up no space.
                visibility.setVisibility(FeatureChecker.isSupported(AudioFeature.AMBIENT_DURING_CALLS)
                        ? View.VISIBLE : View.GONE);
                view.findViewById(app.resources2.ViewIds.layout_item_during_calls)
                        .setOnClickListener(new ClickDispatcher(8, this));
                break;
            default:
                view.findViewById(app.resources2.ViewIds.layout_item_reset)
                        .setOnClickListener(new ClickDispatcher(14, this));
                break;
        }
    }
}
