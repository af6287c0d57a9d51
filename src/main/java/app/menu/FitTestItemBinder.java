/*
 * Binds one of two menu rows chosen by the constructor's kind. Kind 0 shows the earbud fit test
 * row only when that feature is supported and wires its click with action 9. Any other kind wires
 * the seamless connection row with action 15 and leaves its visibility alone.
 */
package app.menu;

import android.view.View;

import androidx.fragment.app.z_2;

import app.legal.ClickDispatcher;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

public final class FitTestItemBinder implements ItemBinder {
    /**
     * 0 picks the fit test row; any other value picks the seamless connection row.
     */
    public final int kind;
    public final z_2 fragment;

    public FitTestItemBinder(int kind, z_2 fragment) {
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
                View visibility = view.findViewById(app.resources2.ViewIds.layout_visible_fit_test);
                visibility.setVisibility(FeatureChecker.isSupported(AudioFeature.EARBUD_FIT_TEST)
                        ? View.VISIBLE : View.GONE);
                view.findViewById(app.resources2.ViewIds.layout_item_fit_test)
                        .setOnClickListener(new ClickDispatcher(9, this));
                break;
            default:
                view.findViewById(app.resources2.ViewIds.layout_item_seamless_connection)
                        .setOnClickListener(new ClickDispatcher(15, this));
                break;
        }
    }
}
