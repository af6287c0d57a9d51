package androidx.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SeslSearchView;

import com.samsung.accessory.obsato.R;

/**
 * Stand-in for a runnable of the maker's AndroidX fork, keyed by type; type 4 brings the search
 * view's voice button in line with its voice input (SVI) state once the state is set: with SVI on
 * and no query yet, the voice button shows. With SVI off the button stays as the screen set it.
 */
public final class d_2 implements Runnable {
    private final int type;
    private final Object target;

    public d_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        if (type == 4) {
            SeslSearchView searchView = (SeslSearchView) target;
            View voiceButton = searchView.findViewById(R.id.search_voice_btn);
            if (searchView.K0 && voiceButton != null && TextUtils.isEmpty(searchView.getQuery())) {
                voiceButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
